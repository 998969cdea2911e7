// Stand-in for Firebase Analytics: events are logged to the backend stand-in's event list.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import backend.Backend

class FirebaseAnalytics private constructor() {
    /**
     * Drops params, which Firebase Analytics logs with the event.
     */
    fun logEvent(name: String, params: Bundle?) {
        Backend.events.add(name)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics()
    }
}
