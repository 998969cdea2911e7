package com.example.songcover.ui.model

/** The body of POST train: the task whose document users/{uid}/clones/{task} follows the training. */
data class UploadResponse(
    val task: String? = null
)
