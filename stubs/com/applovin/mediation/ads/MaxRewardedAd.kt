// Stand-in for AppLovin MAX's rewarded ad: loading always succeeds, and showing plays the ad to
// its end at once: displayed, rewarded, hidden.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

class MaxRewardedAd private constructor(private val adUnitId: String) {
    private var listener: MaxRewardedAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxRewardedAdListener) {
        this.listener = listener
    }

    /**
     * Always loads at once, where MAX loads over the network and may call onAdLoadFailed.
     */
    fun loadAd() {
        isReady = true
        listener?.onAdLoaded(MaxAd(adUnitId))
    }

    fun showAd() {
        val ad = MaxAd(adUnitId)
        isReady = false
        listener?.onAdDisplayed(ad)
        listener?.onUserRewarded(ad, MaxReward("reward", 1))
        listener?.onAdHidden(ad)
    }

    companion object {
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity) = MaxRewardedAd(adUnitId)
    }
}
