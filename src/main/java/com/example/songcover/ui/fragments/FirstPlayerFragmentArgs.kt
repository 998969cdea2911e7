/*
 * Carries the player screen's single required UserLibrary argument and converts it to and from the
 * two containers used for screen arguments, a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write the value under the key "libraryCard", and fromBundle and
 * fromSavedStateHandle read that same key back, so the key must match in all four. Both readers
 * throw IllegalArgumentException for a missing key or a null value instead of falling back to a
 * default.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.songcover.ui.model.UserLibrary
import java.io.Serializable

data class FirstPlayerFragmentArgs(
  val libraryCard: UserLibrary
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored as a
    // Parcelable. The test looks at the declared type, not the instance.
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
    public fun fromBundle(bundle: Bundle): FirstPlayerFragmentArgs {
      // The class loader is set before reading so that an unparceled UserLibrary can be resolved
      // to its class.
      bundle.setClassLoader(FirstPlayerFragmentArgs::class.java.getClassLoader())
      val __libraryCard : UserLibrary?
      if (bundle.containsKey("libraryCard")) {
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java) ||
            Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
          // The cast is nullable, so a present key holding null gets past this line and is
          // rejected by the check below.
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
      return FirstPlayerFragmentArgs(__libraryCard)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FirstPlayerFragmentArgs {
      // Unlike fromBundle, no class loader is set before reading from the handle.
      val __libraryCard : UserLibrary?
      if (savedStateHandle.contains("libraryCard")) {
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java) ||
            Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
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
      return FirstPlayerFragmentArgs(__libraryCard)
    }
  }
}
