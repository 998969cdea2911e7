/*
 * Wraps the two navigation actions that leave the clone home screen, to the cover screen and to
 * clone examples, as NavDirections with no arguments.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

class CloneHomeFragmentDirections private constructor() {
  companion object {
    fun actionCloneHomeFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneHomeFragment_to_coverFragment2)

    fun actionCloneHomeFragmentToCloneExamplesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cloneHomeFragment_to_cloneExamplesFragment)
  }
}
