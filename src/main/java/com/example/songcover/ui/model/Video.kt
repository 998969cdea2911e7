package com.example.songcover.ui.model

/** A song found by search. */
data class Video(
    val title: String = "",
    val url: String = ""
)
