/*
 * Chooses the ViewModelProvider.Factory for a ViewModel lookup. It uses the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, otherwise the fragment's
 * own default factory.
 */
package com.example.songcover.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class CoverFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory by {
    /**
     * Reading the lazy value resolves the owner on the first invocation.
     */
    val owner = ownerDelegate.value
    val hasDefaultVmFactory = owner as? HasDefaultViewModelProviderFactory
    val useDefault = hasDefaultVmFactory?.defaultViewModelProviderFactory

    useDefault ?: fragment.defaultViewModelProviderFactory
}
