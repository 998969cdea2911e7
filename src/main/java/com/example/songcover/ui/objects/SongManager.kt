/*
 * Wraps Firebase callable functions that act on one song document, plus a referral call. The
 * publish, unpublish and listen calls each send the song's id to the callable with the matching
 * name. Each of them reports through handleResult, which reduces the task to a Result<Unit>.
 * callEnterReferral forwards a map built by the caller and uses separate success and failure
 * listeners.
 */
package com.example.songcover.ui.objects

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult

object SongManager {
    /**
     * Created on first use by the three song calls and then shared by them; callEnterReferral
     * fetches its own instance instead.
     */
    private val functions by lazy { FirebaseFunctions.getInstance() }

    fun publishSong(songDocumentId: String, completion: (Result<Unit>) -> Unit) {
        // The payload holds only the songDocumentId key, so the callable gets no other context
        // from the client.
        val data = hashMapOf("songDocumentId" to songDocumentId)
        functions.getHttpsCallable("publishSong").call(data)
            .addOnCompleteListener { task ->
                handleResult(task, completion)
            }
    }

    fun unPublishSong(songDocumentId: String, completion: (Result<Unit>) -> Unit) {
        val data = hashMapOf("songDocumentId" to songDocumentId)
        functions.getHttpsCallable("unPublishSong").call(data)
            .addOnCompleteListener { task ->
                handleResult(task, completion)
            }
    }

    fun songListen(songDocumentId: String, completion: (Result<Unit>) -> Unit) {
        val data = hashMapOf("songDocumentId" to songDocumentId)
        functions.getHttpsCallable("songListen").call(data)
            .addOnCompleteListener { task ->
                handleResult(task, completion)
            }
    }

    /**
     * Any data the callable returns is dropped, so callers learn only whether the call succeeded
     * or why it failed.
     */
    private fun handleResult(task: Task<HttpsCallableResult>, completion: (Result<Unit>) -> Unit) {
        if (task.isSuccessful) {
            completion(Result.success(Unit))
            Log.d("PlayerFragment","handleResult: success")
        } else {
            Log.d("PlayerFragment","handleResult: error")
            // A failed task with a null exception still reports a failure, using a generic
            // exception instead.
            val e = task.exception ?: Exception("Unknown error")
            completion(Result.failure(e))
        }
    }

/**
 * Declared inside SongManager, so callers reach it through the object; the map is sent as given,
 * with no keys added.
 */
fun callEnterReferral(data: Map<String, Any>, completion: (Result<Unit>) -> Unit) {
    val functions = FirebaseFunctions.getInstance()
    Log.d("cloud","callEnterReferral: called $data  ")
    functions.getHttpsCallable("enterReferral")
        .call(data)
        .addOnSuccessListener {
            completion(Result.success(Unit))
            Log.d("cloud","callEnterReferral: called  ")
        }
        .addOnFailureListener { e ->
            completion(Result.failure(e))
            Log.d("cloud","callEnterReferral: called $e ")
        }
}

}
