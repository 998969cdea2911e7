/*
 * Carries the one required argument of the player screen, a UserLibrary stored under the key
 * "libraryCard". It converts that argument in both directions between a Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle rebuild the object and reject input in
 * which the key is absent or maps to null. toBundle and toSavedStateHandle write it back under the
 * same key.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.songcover.ui.model.UserLibrary
import java.io.Serializable

data class PlayerFragmentArgs(
  public val libraryCard: UserLibrary
) : NavArgs {
  /**
   * The result holds exactly one entry. For example, args.toBundle() followed by fromBundle gives
   * an equal PlayerFragmentArgs, because the data class compares libraryCard.
   */
  public fun toBundle(): Bundle {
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

  /**
   * The two branches hold the same set call. The check only decides whether the cast succeeds or
   * the exception below is thrown.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java)) {
      result.set("libraryCard", this.libraryCard as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
      result.set("libraryCard", this.libraryCard as Serializable)
    } else {
      throw UnsupportedOperationException(UserLibrary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
      // The Bundle needs the app's class loader to unparcel a UserLibrary. Without it, reading a
      // Parcelable value can fail to find the class.
      bundle.setClassLoader(PlayerFragmentArgs::class.java.classLoader)
      val __libraryCard : UserLibrary?
      if (bundle.containsKey("libraryCard")) {
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java) ||
            Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          // If the stored value is of some other type, this cast throws ClassCastException rather
          // than IllegalArgumentException.
          __libraryCard = bundle.get("libraryCard") as UserLibrary?
        } else {
          throw UnsupportedOperationException(UserLibrary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__libraryCard == null) {
          throw IllegalArgumentException("Argument \"libraryCard\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"libraryCard\" is missing and does not have an android:defaultValue")
      }
      return PlayerFragmentArgs(__libraryCard)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerFragmentArgs {
      // No class loader is set here, since SavedStateHandle keeps values as objects, not as
      // parcelled bytes.
      val __libraryCard : UserLibrary?
      if (savedStateHandle.contains("libraryCard")) {
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java) ||
            Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          // The type argument is not checked at runtime. A wrongly typed value surfaces later,
          // when libraryCard is used.
          __libraryCard = savedStateHandle.get<UserLibrary?>("libraryCard")
        } else {
          throw UnsupportedOperationException(UserLibrary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__libraryCard == null) {
          throw IllegalArgumentException("Argument \"libraryCard\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"libraryCard\" is missing and does not have an android:defaultValue")
      }
      return PlayerFragmentArgs(__libraryCard)
    }
  }
}
