/*
 * Runs a music search for a submitted query while showing the fragment's progress bar, and hides
 * the bar again once the fetch ends or fails.
 */
package com.example.songcover.ui.fragments

import android.util.Log
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverFragmentQueryTextSubmit(
    private val fragment: CoverFragment,
    private val query: String
) {
    suspend fun run() {
        try {
            fragment.design.progressBar.visibility = View.VISIBLE
            Log.d("fetch data onsunbmit 2", "onQueryTextSubmit: try da ")
            fragment.fetchMusicList(query = query)
        } catch (e: Exception) {
            Log.e("DataStore Error", "Failed to get ID token", e)
            fragment.design.progressBar.visibility = View.GONE
        } finally {
            // Hiding happens on the main dispatcher here, so the bar is hidden on both the success
            // and the failure path.
            withContext(Dispatchers.Main) {
                fragment.design.progressBar.visibility = View.GONE
            }
        }

    }
}
