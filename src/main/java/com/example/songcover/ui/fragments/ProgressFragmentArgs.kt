/*
 * Carries the progress screen's one required argument, a SongCreated stored under "requestSong".
 * It is the same pattern as the player arguments, but for a song request. The argument is written
 * to a Bundle or SavedStateHandle, and factory functions read it back. Those factories throw
 * IllegalArgumentException when the key is missing or holds null, and
 * UnsupportedOperationException when SongCreated is neither Parcelable nor Serializable.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.songcover.ui.model.SongCreated
import java.io.Serializable

data class ProgressFragmentArgs(
  public val requestSong: SongCreated
) : NavArgs {
  /**
   * Whichever interface matches, the song ends up under the same key, so fromBundle can read it
   * with one get call.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SongCreated::class.java)) {
      result.putParcelable("requestSong", this.requestSong as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SongCreated::class.java)) {
      result.putSerializable("requestSong", this.requestSong as Serializable)
    } else {
      throw UnsupportedOperationException(SongCreated::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * SavedStateHandle.set checks that the value is a type it can save. The cast here only chooses
   * which static type is passed.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SongCreated::class.java)) {
      result.set("requestSong", this.requestSong as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SongCreated::class.java)) {
      result.set("requestSong", this.requestSong as Serializable)
    } else {
      throw UnsupportedOperationException(SongCreated::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProgressFragmentArgs {
      // Setting the class loader before any read lets the Bundle rebuild a SongCreated from
      // parcelled data.
      bundle.setClassLoader(ProgressFragmentArgs::class.java.getClassLoader())
      val __requestSong : SongCreated?
      if (bundle.containsKey("requestSong")) {
        // This repeats the writer's type rule, so an argument that toBundle could not have written
        // is refused the same way.
        if (Parcelable::class.java.isAssignableFrom(SongCreated::class.java) ||
            Serializable::class.java.isAssignableFrom(SongCreated::class.java)) {
          // Bundle.get returns null both for a key mapped to null and after a failed lookup. The
          // containsKey guard above leaves only the first case.
          __requestSong = bundle.get("requestSong") as SongCreated?
        } else {
          throw UnsupportedOperationException(SongCreated::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value is refused, since requestSong is non-null in the constructor.
        if (__requestSong == null) {
          throw IllegalArgumentException("Argument \"requestSong\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestSong\" is missing and does not have an android:defaultValue")
      }
      return ProgressFragmentArgs(__requestSong)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgressFragmentArgs {
      // Unlike fromBundle, this reads from an in-memory handle and sets no class loader.
      val __requestSong : SongCreated?
      if (savedStateHandle.contains("requestSong")) {
        if (Parcelable::class.java.isAssignableFrom(SongCreated::class.java) ||
            Serializable::class.java.isAssignableFrom(SongCreated::class.java)) {
          __requestSong = savedStateHandle.get<SongCreated?>("requestSong")
        } else {
          throw UnsupportedOperationException(SongCreated::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The message differs from the Bundle version by a trailing period. Code that matches on
        // the exact text should allow for both.
        if (__requestSong == null) {
          throw IllegalArgumentException("Argument \"requestSong\" is marked as non-null but was passed a null value")
        }
      } else {
        // Reached when the handle never received "requestSong", for example when the screen was
        // opened without this argument.
        throw IllegalArgumentException("Required argument \"requestSong\" is missing and does not have an android:defaultValue")
      }
      return ProgressFragmentArgs(__requestSong)
    }
  }
}
