/*
 * Supplies the CreationExtras for a ViewModel lookup. It uses the non-null result of the given
 * producer, otherwise the owner's default extras, otherwise CreationExtras.Empty.
 */
package com.example.songcover.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CoverFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras by {
    /**
     * The lazy owner is only resolved when the producer is absent or returns null.
     */
    extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
