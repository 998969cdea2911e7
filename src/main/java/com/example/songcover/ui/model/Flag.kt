package com.example.songcover.ui.model

/**
 * Only icon has no default, so every Flag must supply one.
 */
data class Flag(
    val id: String = "",
    val name: String = "",
    val icon: Int,
)
