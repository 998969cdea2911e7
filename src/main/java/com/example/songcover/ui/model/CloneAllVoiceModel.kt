package com.example.songcover.ui.model

/** The document clone-voices/{uid}: the user's cloned voices, keyed by their voice id. */
data class CloneAllVoiceModel(
    val clonedVoices: Map<String, Any> = emptyMap()
)
