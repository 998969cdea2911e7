/*
 * Returns the ViewModelStore of the owner, which the first call resolves lazily.
 */
package com.example.songcover.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class CoverFragmentStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore by {
    ownerDelegate.value.viewModelStore
}
