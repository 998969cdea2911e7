/*
 * Carries one required, non-null UserLibrary between navigation destinations under the key
 * "libraryItems". toBundle and toSavedStateHandle write the value, and fromBundle and
 * fromSavedStateHandle rebuild the args from it. Each method checks UserLibrary's class at
 * runtime. Parcelable is tried first, then Serializable, and a type that is neither throws
 * UnsupportedOperationException. On reading, a missing key or a stored null throws
 * IllegalArgumentException.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.songcover.ui.model.UserLibrary
import java.io.Serializable

data class LibraryFragmentArgs(
    val libraryItems: UserLibrary
) : NavArgs {
    /**
     * The annotation silences warnings on the casts; the runtime check above each cast decides
     * which one runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java)) {
            // Stored under the same key that fromSavedStateHandle reads, so a handle written here
            // can be read back unchanged.
            result.set("libraryItems", this.libraryItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
            result.set("libraryItems", this.libraryItems as Serializable)
        } else {
            throw UnsupportedOperationException(UserLibrary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            // Sets the bundle's class loader to this app's, so a stored Parcelable can be
            // unmarshalled into UserLibrary.
            bundle.classLoader = LibraryFragmentArgs::class.java.classLoader
            val __libraryItems : UserLibrary?
            if (bundle.containsKey("libraryItems")) {
                if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
                    // Read untyped and then cast; a value of another type under this key throws
                    // ClassCastException.
                    __libraryItems = bundle.get("libraryItems") as UserLibrary?
                } else {
                    throw UnsupportedOperationException(UserLibrary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key error below.
                if (__libraryItems == null) {
                    throw IllegalArgumentException("Argument \"libraryItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"libraryItems\" is missing and does not have an android:defaultValue")
            }
            return LibraryFragmentArgs(__libraryItems)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryFragmentArgs {
            val __libraryItems : UserLibrary?
            if (savedStateHandle.contains("libraryItems")) {
                if (Parcelable::class.java.isAssignableFrom(UserLibrary::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserLibrary::class.java)) {
                    // The typed get still goes through an unchecked cast, so a wrong stored type
                    // fails only when the value is used as UserLibrary.
                    __libraryItems = savedStateHandle.get<UserLibrary?>("libraryItems")
                } else {
                    throw UnsupportedOperationException(UserLibrary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__libraryItems == null) {
                    throw IllegalArgumentException("Argument \"libraryItems\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"libraryItems\" is missing and does not have an android:defaultValue")
            }
            return LibraryFragmentArgs(__libraryItems)
        }
    }
}
