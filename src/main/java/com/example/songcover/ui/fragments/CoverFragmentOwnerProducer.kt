/*
 * A function object whose invoke forwards directly to the given owner producer.
 */
package com.example.songcover.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class CoverFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner by ownerProducer
