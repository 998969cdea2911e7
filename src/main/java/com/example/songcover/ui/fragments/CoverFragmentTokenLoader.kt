/*
 * Fetches the Firebase ID token and stores it in the view model when present, then takes the first
 * create-song request and starts the cover API call with it; any exception is logged and dropped.
 */
package com.example.songcover.ui.fragments

import android.util.Log
import kotlinx.coroutines.flow.firstOrNull

class CoverFragmentTokenLoader(
    private val fragment: CoverFragment
) {
    suspend fun load() {
        try {
            val token = fragment.getFirebaseIdToken()
            token?.let {
                fragment.viewModel.setCreateSongRequestIdToken(token = it)
            }
            // firstOrNull suspends until the flow emits; a flow that completes without emitting
            // gives null, and then no call is made.
            val songURI = fragment.viewModel.createSongRequest.firstOrNull()
            songURI?.let { fragment.makeCreateCoverApiCall(it) }
        } catch (e: Exception) {
            Log.e("FirebaseAuth", "Error getting ID token", e)
        }
    }
}
