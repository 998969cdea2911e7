package com.example.songcover.ui.model

import com.google.firebase.Timestamp
import java.io.Serializable

/**
 * A cover in the user's library (users/{uid}/library) or published to explore (songs). id and
 * isLibrary come from the snapshot, not from the document's fields.
 */
data class UserLibrary(
    var artistName: String = "",
    var image: String = "",
    var isGenerating: Boolean = false,
    var songName: String = "",
    var soundUrl: String = "",
    var status: String = "",
    var videoUrl: String = "",
    var id: String = "",
    var timestamp: Timestamp = Timestamp.now(),
    var listenCount: Int = 0,
    var isPublished: Boolean = false,
    var isLibrary: Boolean = false
) : Serializable
