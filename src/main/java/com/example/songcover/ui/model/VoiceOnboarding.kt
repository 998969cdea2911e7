/*
 * Artist name with an Int image value; no-arg constructor gives blanks.
 */
package com.example.songcover.ui.model

data class VoiceOnboarding(
    val artistName: String,
    val imageUrl: Int,
) {
    constructor() : this("", 0)
}
