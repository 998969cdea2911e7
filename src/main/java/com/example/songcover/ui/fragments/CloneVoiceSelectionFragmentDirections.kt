/*
 * Builds the navigation requests for leaving the clone voice selection screen, each wrapping one
 * action id in an argument-free ActionOnlyNavDirections for a NavController to navigate with.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

/**
 * The private constructor blocks instances, so callers reach these directions only through the
 * companion functions.
 */
public class CloneVoiceSelectionFragmentDirections private constructor() {
  public companion object {
    public fun actionCloneVoiceSelectionFragmentToCloneExamplesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneVoiceSelectionFragment_to_cloneExamplesFragment)

    public fun actionCloneVoiceSelectionFragmentToRecordVoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneVoiceSelectionFragment_to_recordVoiceFragment)

    /**
     * Each call returns a new object, with an empty arguments bundle.
     */
    public fun actionCloneVoiceSelectionFragmentToCustomizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneVoiceSelectionFragment_to_customizeFragment)
  }
}
