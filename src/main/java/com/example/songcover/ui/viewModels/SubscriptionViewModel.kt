/*
 * Holds whether a subscription is active; updateSubscriptionStatus sets value directly, so it must
 * run on the main thread.
 */
package com.example.songcover.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionViewModel: ViewModel() {
    private val _subscriptionStatus = MutableLiveData<Boolean>()
    val subscriptionStatus: LiveData<Boolean> = _subscriptionStatus

    fun updateSubscriptionStatus(isActive: Boolean) {
        _subscriptionStatus.value = isActive
    }
}
