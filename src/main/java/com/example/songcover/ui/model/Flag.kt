package com.example.songcover.ui.model

/**
 * Only drawable has no default, so every Flag must supply one.
 */
data class Flag(
    val id: String = "",
    val flagName: String = "",
    val drawable: Int,
)
