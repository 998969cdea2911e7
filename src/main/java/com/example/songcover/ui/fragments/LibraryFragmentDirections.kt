/*
 * Builds the navigation requests that leave the library screen for the cover, player and explore
 * destinations. The cover and explore actions carry no arguments and only wrap an action ID. The
 * player action packs one UserLibrary into a Bundle under "libraryCard", which is the key
 * PlayerFragmentArgs.fromBundle reads on the receiving side.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.songcover.ui.model.UserLibrary
import com.ixvarix.singai.R
import java.io.Serializable

/**
 * With a private constructor, the three companion factory functions are the way callers obtain
 * these directions.
 */
class LibraryFragmentDirections private constructor() {
  private data class ActionLibraryFragmentToPlayerFragment(
    public val libraryCard: UserLibrary
  ) : NavDirections {
    public override val actionId: Int = R.id.action_libraryFragment_to_playerFragment

    /**
     * The getter rebuilds a fresh Bundle on each read instead of caching one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a UserLibrary implementing both is stored
        // as Parcelable. The test looks only at the class, so every call takes the same branch.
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
    public fun actionLibraryFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_libraryFragment_to_coverFragment2)

    public fun actionLibraryFragmentToPlayerFragment(libraryCard: UserLibrary): NavDirections =
        ActionLibraryFragmentToPlayerFragment(libraryCard)

    public fun actionLibraryFragmentToExploreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_libraryFragment_to_exploreFragment)
  }
}
