/*
 * Like a cover record, but image and sound are Int values, not URLs.
 */
package com.example.songcover.ui.model

data class CoverAnimation(
    val id: String,
    val artistName: String,
    val image: Int,
    val songName: String,
    val soundUrl: Int
)
