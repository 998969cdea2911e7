/*
 * Builds the navigation action from the language screen to settings; the private constructor
 * leaves only the companion factory for callers.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

class LangFragmentDirections private constructor() {
    companion object {
        fun actionLangFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_langFragment_to_settingsFragment)
    }
}
