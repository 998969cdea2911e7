/*
 * Holds a category id, empty by default, with Int name and icon.
 */
package com.example.songcover.ui.model

data class Categories(val id: String = "", val name: Int, val icon: Int)
