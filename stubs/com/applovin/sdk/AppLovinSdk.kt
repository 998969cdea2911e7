// Stand-in for the AppLovin SDK's entry point: it initializes at once.
package com.applovin.sdk

import android.content.Context

class AppLovinSdkConfiguration

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    /**
     * Calls back before returning, where AppLovin calls back later, once it is set up.
     */
    fun initializeSdk(listener: (AppLovinSdkConfiguration) -> Unit) = listener(AppLovinSdkConfiguration())

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context?) = instance
    }
}
