// Stand-in for Firebase Authentication: the backend stand-in's anonymous user, always signed in.
package com.google.firebase.auth

import backend.Backend
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GetTokenResult(val token: String?)

class FirebaseUser(val uid: String) {
    /**
     * Ignores forceRefresh, so the token stays the one made at sign-in.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult(Backend.idTokenOf(uid)))
}

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser?
        get() = Backend.currentUid?.let { FirebaseUser(it) }

    fun signInAnonymously(): Task<FirebaseUser> = Tasks.forResult(FirebaseUser(Backend.signIn()))

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = FirebaseAuth()
    }
}

