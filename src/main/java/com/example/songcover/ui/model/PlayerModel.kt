/*
 * Holds player state: mutable song name, artist and id strings, all empty by default, plus a fixed
 * Bitmap image with no default.
 */
package com.example.songcover.ui.model

import android.graphics.Bitmap

data class PlayerModel(
    var songName: String = "",
    var artistName: String = "",
    var id: String = "",
    val image: Bitmap
)
