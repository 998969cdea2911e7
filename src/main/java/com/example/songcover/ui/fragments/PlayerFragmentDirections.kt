/*
 * Builds the navigation requests that leave the player screen. The action back to the library
 * carries a UserLibrary under the key "libraryItems". The paywall action carries nothing.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.songcover.ui.model.UserLibrary
import com.ixvarix.singai.R
import java.io.Serializable

class PlayerFragmentDirections private constructor() {
  /**
   * The Bundle key differs from the "libraryCard" key used toward the player. Whatever reads it on
   * the library side has to use "libraryItems".
   */
  private data class ActionPlayerFragmentToLibraryFragment(
    public val libraryItems: UserLibrary
  ) : NavDirections {
    public override val actionId: Int = R.id.action_playerFragment_to_libraryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The UserLibrary class alone picks the branch. Parcelable wins when both interfaces are
        // implemented, and neither one makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          result.putParcelable("libraryItems", this.libraryItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          result.putSerializable("libraryItems", this.libraryItems as Serializable)
        } else {
          throw UnsupportedOperationException(UserLibrary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Argument checks are deferred until NavController reads arguments, not done here when the
     * object is built.
     */
    public fun actionPlayerFragmentToLibraryFragment(libraryItems: UserLibrary): NavDirections =
        ActionPlayerFragmentToLibraryFragment(libraryItems)

    /**
     * Without arguments, ActionOnlyNavDirections is enough; its arguments Bundle is empty.
     */
    public fun actionPlayerFragmentToPaywallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playerFragment_to_paywallFragment)
  }
}
