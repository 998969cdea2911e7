/*
 * Wraps the empty-library screen's one argument-free action, toward the cover destination, as
 * NavDirections.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

class NullLibraryFragmentDirections private constructor() {
  public companion object {
    public fun actionNullLibraryFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nullLibraryFragment_to_coverFragment2)
  }
}
