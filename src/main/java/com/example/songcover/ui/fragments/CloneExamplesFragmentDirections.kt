/*
 * Wraps the two navigation actions that leave the clone examples screen, to clone home and to
 * voice selection, as NavDirections with no arguments.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class CloneExamplesFragmentDirections private constructor() {
  companion object {
    fun actionCloneExamplesFragmentToCloneHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneExamplesFragment_to_cloneHomeFragment)

    fun actionCloneExamplesFragmentToCloneVoiceSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneExamplesFragment_to_cloneVoiceSelectionFragment)
  }
}
