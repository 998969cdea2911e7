package com.example.songcover.ui.retrofit

/** The body of POST /process: the id of the cover's document under users/{uid}/library. */
data class ApiResponse(
    val id: String? = null
)
