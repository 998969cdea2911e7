/*
 * Offers one navigation request out of the first player screen, to the library screen, through the
 * companion's factory. The private data class holds the UserLibrary and packs it under the key
 * "libraryItems" each time arguments is read.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.example.songcover.ui.model.UserLibrary
import com.ixvarix.singai.R
import java.io.Serializable

class FirstPlayerFragmentDirections private constructor() {
  private data class ActionFirstPlayerFragmentToLibraryFragment(
    public val libraryItems: UserLibrary
  ) : NavDirections {
    public override val actionId: Int = R.id.action_firstPlayerFragment_to_libraryFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // Parcelable takes precedence over Serializable when both apply. If UserLibrary implements
        // neither, reading arguments throws UnsupportedOperationException.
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
    public fun actionFirstPlayerFragmentToLibraryFragment(libraryItems: UserLibrary): NavDirections
        = ActionFirstPlayerFragmentToLibraryFragment(libraryItems)
  }
}
