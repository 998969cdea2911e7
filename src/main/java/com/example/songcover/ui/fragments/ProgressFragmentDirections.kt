/*
 * Builds navigation requests for leaving the progress screen: each companion factory returns a
 * NavDirections that pairs an action id with the arguments the destination needs. Three factories
 * wrap one UserLibrary and store it under a fixed key, and one passes no arguments. The arguments
 * Bundle is built fresh on each read, and the storage kind is picked from UserLibrary's declared
 * type.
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
 * The private constructor means no instances exist; callers use only the companion factories.
 */
class ProgressFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same card compare equal.
   */
  private data class ActionProgressFragmentToFirstPlayerFragment(
    val libraryCard: UserLibrary
  ) : NavDirections {
    override val actionId: Int = R.id.action_progressFragment_to_firstPlayerFragment

    /**
     * A new Bundle is built on every read. The card goes under the key "libraryCard", and the
     * destination must read it by that exact name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the class, not the instance, so the same branch runs on every call.
        // Parcelable is tried first, so a type that is both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          result.putParcelable("libraryCard", this.libraryCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          result.putSerializable("libraryCard", this.libraryCard as Serializable)
        } else {
          // Reached only if UserLibrary is neither Parcelable nor Serializable; reading arguments
          // then throws instead of returning.
          throw UnsupportedOperationException(UserLibrary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same shape as the previous class, but the object is stored under the key "libraryItems".
   */
  private data class ActionProgressFragmentToLibraryFragment(
    val libraryItems: UserLibrary
  ) : NavDirections {
    override val actionId: Int = R.id.action_progressFragment_to_libraryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  /**
   * Uses the same key as the first-player action but a different action id, so the two differ only
   * in their destination.
   */
  private data class ActionProgressFragmentToPlayerFragment(
    val libraryCard: UserLibrary
  ) : NavDirections {
    override val actionId: Int = R.id.action_progressFragment_to_playerFragment

    override val arguments: Bundle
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

  companion object {
    /**
     * This action carries only its id and no arguments.
     */
    fun actionProgressFragmentToCoverFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_progressFragment_to_coverFragment2)

    fun actionProgressFragmentToPlayerFragment(libraryCard: UserLibrary): NavDirections =
        ActionProgressFragmentToPlayerFragment(libraryCard)

    fun actionProgressFragmentToFirstPlayerFragment(libraryCard: UserLibrary): NavDirections =
        ActionProgressFragmentToFirstPlayerFragment(libraryCard)

    fun actionProgressFragmentToLibraryFragment(libraryItems: UserLibrary): NavDirections =
        ActionProgressFragmentToLibraryFragment(libraryItems)
  }
}
