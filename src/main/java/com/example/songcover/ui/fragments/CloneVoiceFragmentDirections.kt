/*
 * Wraps the two navigation actions that leave the clone voice screen, to customize and to the
 * cover screen, as NavDirections with no arguments.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

class CloneVoiceFragmentDirections private constructor() {
  companion object {
    fun actionCloneVoiceFragmentToCustomizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneVoiceFragment_to_customizeFragment)

    fun actionCloneVoiceFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneVoiceFragment_to_coverFragment2)
  }
}
