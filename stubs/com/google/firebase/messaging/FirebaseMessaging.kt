// Stand-in for Firebase Cloud Messaging: the device's registration token, made by the backend
// stand-in.
package com.google.firebase.messaging

import backend.Backend
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forResult(Backend.messagingToken)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging()
    }
}
