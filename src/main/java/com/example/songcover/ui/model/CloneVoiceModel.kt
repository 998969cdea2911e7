/*
 * Immutable record with a Firebase Timestamp creation time, category list and generating flag.
 */
package com.example.songcover.ui.model

import com.google.firebase.Timestamp

data class CloneVoiceModel(
    val name: String,
    val id: Int,
    val imageUrl: String,
    val createdAt: Timestamp,
    val model_name: String,
    val category: List<String>,
    val isGenerating: Boolean
)
