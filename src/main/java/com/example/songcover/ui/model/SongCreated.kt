package com.example.songcover.ui.model

import java.io.Serializable

/**
 * The body of POST /process: the chosen voice (model_name, image, and its name in song_name), the
 * song's link, the user's ID token and referral code.
 */
data class SongCreated(
    val model_name: String = "",
    val image: String = "",
    val song_name: String = "",
    val youtubeLink: String = "",
    val idToken: String = "",
    val referral: String = ""
) : Serializable
