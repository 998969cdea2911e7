/*
 * Wraps a single image URL string that defaults to empty.
 */
package com.example.songcover.ui.model

data class CustomImage(
    val imgUrl: String = ""
)
