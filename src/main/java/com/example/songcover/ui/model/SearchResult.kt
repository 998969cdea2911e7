package com.example.songcover.ui.model

/** The body of GET search. */
data class SearchResult(
    val videos: List<Video> = emptyList()
)
