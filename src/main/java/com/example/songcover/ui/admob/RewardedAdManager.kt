/*
 * Holds the rewarded ad it last requested from the mediation SDK. Loading needs an Activity, so
 * with any other kind of context loadRewardedAd does nothing.
 */
package com.example.songcover.ui.admob

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxRewardedAd
import com.ixvarix.singai.BuildConfig

/** Loads the rewarded ad of the app's ad unit ahead of time, so that it is ready when asked for. */
class RewardedAdManager(private val context: Context) {
    private var rewardedAd: MaxRewardedAd? = null

    fun loadRewardedAd() {
        val activity = context as? Activity ?: return
        rewardedAd = MaxRewardedAd.getInstance(BuildConfig.AD_UNIT_ID, activity).apply { loadAd() }
    }
}
