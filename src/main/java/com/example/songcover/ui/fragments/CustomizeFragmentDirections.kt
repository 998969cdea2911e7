/*
 * Supplies the navigation actions that leave the customize screen, each as a NavDirections with no
 * arguments, built from a generated action id.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixvarix.singai.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class CustomizeFragmentDirections private constructor() {
    companion object {
        fun actionCustomizeFragmentToCloneVoiceSelectionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_customizeFragment_to_cloneVoiceSelectionFragment)
        }

        fun actionCustomizeFragmentToCloneVoiceFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_customizeFragment_to_cloneVoiceFragment)
        }
    }
}
