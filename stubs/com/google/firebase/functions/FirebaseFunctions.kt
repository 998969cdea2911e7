// Stand-in for Cloud Functions for Firebase: callables run in the backend stand-in.
package com.google.firebase.functions

import backend.Backend
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class HttpsCallableResult(val data: Any?)

class HttpsCallableReference(private val name: String) {
    /**
     * Fails with the raw exception thrown by the backend, where Firebase gives a
     * FirebaseFunctionsException with a code.
     */
    fun call(data: Any?): Task<HttpsCallableResult> = try {
        Tasks.forResult(HttpsCallableResult(Backend.call(name, data as? Map<*, *> ?: emptyMap<String, Any>())))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseFunctions = FirebaseFunctions()
    }
}
