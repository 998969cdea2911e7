/*
 * Pairs a name with an Int imageUrl; both have to be supplied, because neither has a default.
 */
package com.example.songcover.ui.model

data class SongOnboarding(
    val name: String,
    val imageUrl: Int,
)
