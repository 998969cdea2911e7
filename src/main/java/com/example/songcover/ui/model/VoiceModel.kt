package com.example.songcover.ui.model

import com.google.firebase.Timestamp

data class VoiceModel(
    val name: String,
    var id: String,
    val imageUrl: String,
    val createdAt: Timestamp,
    val model_name:String,
    val category: List<String>
) {
    /**
     * No-argument constructor for reflection-based mappers such as Firestore's toObject; createdAt
     * starts at the current time.
     */
    constructor() : this("", "", "", Timestamp.now(), "", emptyList())

    /** Set on the voices that are the user's own clones (clone-voices/{uid}); not a stored field. */
    var isCloned: Boolean = false

}
