/*
 * Holds one library entry: a song name and artist, both empty by default, plus an Int image that
 * every caller must supply.
 */
package com.example.songcover.ui.model

data class LibraryCard(
    val songName: String = "",
    val artist: String = "",
    val img: Int,
)
