/*
 * Immutable value holding a path plus duration and file size numbers.
 */
package com.example.songcover.ui.model

data class AudioRecord(
    val path: String,
    val duration: Long,
    val fileSize: Long
)
