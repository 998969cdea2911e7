// Stand-in for the AppsFlyer attribution SDK (a service; no registry serves it here): it keeps the
// names of the events logged.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    val events = mutableListOf<String>()

    fun init(devKey: String, listener: Any?, context: Context) = this

    fun start(context: Context) {}

    /**
     * Keeps only the name, where AppsFlyer also sends the values.
     */
    fun logEvent(context: Context, name: String, values: Map<String, Any>?) {
        events.add(name)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
