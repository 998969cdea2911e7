/*
 * Holds a review's name, empty by default, plus two Int values, subtitle and content, both
 * defaulting to zero.
 */
package com.example.songcover.ui.model

data class Review(
    val name: String = "",
    val subtitle: Int = 0,
    val content: Int = 0,
)
