/*
 * Wraps the paywall screen's one argument-free action, toward the cover destination, as
 * NavDirections.
 */
package com.example.songcover.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvarix.singai.R

class PaywallFragmentDirections private constructor() {
  public companion object {
    public fun actionPaywallFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paywallFragment_to_coverFragment2)
  }
}
