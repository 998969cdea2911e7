/*
 * Builds navigation requests that leave the explore screen. Each request is a NavDirections object
 * pairing an action id with an argument Bundle, and the companion's factory functions are the only
 * way to create one. The settings and cover destinations take no arguments and use
 * ActionOnlyNavDirections. The library and player destinations wrap a UserLibrary in a private
 * data class whose arguments getter packs it into a new Bundle on every read. The key differs by
 * destination: "libraryItems" for the library action and "libraryCard" for the player action, so
 * each receiving screen must read its own key.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.songcover.ui.model.UserLibrary
import com.ixvarix.singai.R
import java.io.Serializable

class ExploreFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal libraryItems compare equal and share a hash code.
   */
  private data class ActionExploreFragmentToLibraryFragment(
    public val libraryItems: UserLibrary
  ) : NavDirections {
    public override val actionId: Int = R.id.action_exploreFragment_to_libraryFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The test checks the declared class rather than the runtime object, so every call takes
        // the same branch. Parcelable is chosen when UserLibrary implements both interfaces. If it
        // implements neither, reading arguments throws UnsupportedOperationException.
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

  private data class ActionExploreFragmentToPlayerFragment(
    public val libraryCard: UserLibrary
  ) : NavDirections {
    public override val actionId: Int = R.id.action_exploreFragment_to_playerFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          result.putParcelable("libraryCard", this.libraryCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          result.putSerializable("libraryCard", this.libraryCard as Serializable)
        } else {
          throw UnsupportedOperationException(UserLibrary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionExploreFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exploreFragment_to_coverFragment2)

    public fun actionExploreFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exploreFragment_to_settingsFragment)

    public fun actionExploreFragmentToLibraryFragment(libraryItems: UserLibrary): NavDirections =
        ActionExploreFragmentToLibraryFragment(libraryItems)

    public fun actionExploreFragmentToPlayerFragment(libraryCard: UserLibrary): NavDirections =
        ActionExploreFragmentToPlayerFragment(libraryCard)
  }
}
