/*
 * Bundles artist and song names, sound and video URLs, status text and a generating flag.
 */
package com.example.songcover.ui.model

data class Cover(
    val id: String,
    val artistName: String,
    val image: Int,
    val isGenerating: Boolean,
    val songName: String,
    val soundUrl: String,
    val videoUrl: String,
    val status: String
)
