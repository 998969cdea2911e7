/*
 * Builds the NavDirections for the navigation actions out of the cover screen, and the class
 * itself cannot be instantiated. Callers use the companion functions. Four of them take no
 * argument and wrap the action id in ActionOnlyNavDirections. The progress action wraps a
 * SongCreated in a private data class, whose arguments getter packs it into a new Bundle under the
 * key "requestSong" each time it is read.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.songcover.ui.model.SongCreated
import com.ixvarix.singai.R
import java.io.Serializable

class CoverFragmentDirections private constructor() {
    private data class ActionCoverFragment2ToProgressFragment(
         val requestSong: SongCreated,
    ) : NavDirections {
        override val actionId = R.id.action_coverFragment2_to_progressFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SongCreated::class.java)) {
                    result.putParcelable("requestSong", this.requestSong as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SongCreated::class.java)) {
                    result.putSerializable("requestSong", this.requestSong as Serializable)
                } else {
                    // This fails when arguments is read during navigation, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(SongCreated::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionCoverFragment2ToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coverFragment2_to_settingsFragment)

        fun actionCoverFragment2ToProgressFragment(requestSong: SongCreated): NavDirections =
            ActionCoverFragment2ToProgressFragment(requestSong)

        fun actionCoverFragment2ToExploreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coverFragment2_to_exploreFragment)

        fun actionCoverFragment2ToCloneHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coverFragment2_to_cloneHomeFragment)

        fun actionCoverFragment2ToCustomizeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coverFragment2_to_customizeFragment)
    }
}
