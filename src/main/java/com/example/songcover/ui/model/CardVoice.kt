/*
 * Pairs a title, empty by default, with an Int image value.
 */
package com.example.songcover.ui.model

data class CardVoice(val title: String = "", val img: Int)
