// Stand-in for the Firebase SDK's FirebaseApp (not served by any registry here): the app's
// Firebase project is the backend stand-in in stubs/backend, which runs in this process.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        /**
         * Never returns null, where Firebase returns null when it finds no options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp()
    }
}

