/*
 * Question and desc are Ints defaulting to 0; expand is mutable, initially false.
 */
package com.example.songcover.ui.model

data class Faqs(val question: Int = 0, val desc: Int = 0, var expand: Boolean = false)
