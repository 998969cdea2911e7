/*
 * Marks the user as subscribed in the fragment's DataStore, using the fragment's context, and
 * dismisses the given dialog once that save call returns.
 */
package com.example.songcover.ui.fragments

import android.app.Dialog

class CoverFragmentRestorePurchases(
    private val fragment: CoverFragment,
    private val dialog: Dialog
) {
    suspend fun run() {
        fragment.requireContext().also {
            fragment.dataStoreManager.saveSubscriptionStatus(
                context = it,
                isSubscribed = true
            )
            dialog.dismiss()
        }
    }
}
