/*
 * Keeps the user's library list live for the UI. fetchUserLibrary reads the uid from DataStore,
 * then fetchItems attaches a Firestore snapshot listener on users/{uid}/library, ordered newest
 * timestamp first. Each snapshot is mapped to UserLibrary objects and pushed into libraryItems.
 * Errors and a missing uid both publish an empty list, so observers always receive a value.
 * Updates continue until removeFirestoreListener is called.
 */
package com.example.songcover.ui

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.model.UserLibrary
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UserLibraryViewModel : ViewModel() {

    private val _libraryItems = MutableLiveData<List<UserLibrary>>()
    val libraryItems: LiveData<List<UserLibrary>> get() = _libraryItems
    /**
     * Handle of the active snapshot listener; fetchItems sets it, and removeFirestoreListener
     * removes it and sets it back to null.
     */
    private var registration: ListenerRegistration? = null

    fun fetchUserLibrary(context: Context) {
        viewModelScope.launch {
            // first() reads only the uid stored at this moment, so a later change to the uid does
            // not trigger a new fetch.
            val uid = DataStoreManager.getUid(context).first()

            if (uid != null) {
                fetchItems(uid)
            } else {
                // viewModelScope runs on the main dispatcher, so setting .value directly is
                // allowed here.
                _libraryItems.value = emptyList()
                Log.w("Firestore", "UID is null.")
            }
        }
    }

    fun fetchItems(uid: String) {
        val db = FirebaseFirestore.getInstance()

        val query = db.collection("users")
            .document(uid)
            .collection("library")
            .orderBy("timestamp", Query.Direction.DESCENDING)

        // The listener fires once with the current documents and then again on every change;
        // Firestore delivers these callbacks on the main thread, which is why .value can be used.
        registration = query.addSnapshotListener { snapshot, e ->
            if (e != null) {
                _libraryItems.value = emptyList()
                Log.w("Firestore", "Listen failed.", e)
                return@addSnapshotListener
            }

            if (snapshot != null) {
                val items = snapshot.documents.map {
                    // isGenerating is read straight from the document and, when present, overrides
                    // whatever toObject mapped into the model.
                    val isGenerating = it.getBoolean("isGenerating")
                    val model = it.toObject(UserLibrary::class.java)
                    if (model != null) {
                        model.id = it.id
                        // Every item returned by this query is marked as a library item, whatever
                        // the stored document says.
                        model.isLibrary = true
                        if (isGenerating != null)
                            model.isGenerating = isGenerating
                        Log.d(
                            "aaaabb",
                            "fetchItems:name ${model.artistName} ${model.isGenerating} ${isGenerating}"
                        )
                    }
                    // Null models are dropped by the filterNotNull that follows.
                    model
                }.filterNotNull()
                _libraryItems.value = items
            } else {
                _libraryItems.value = emptyList()
            }
        }
    }

    /**
     * Maps fields by hand and gives each missing field a default: a missing timestamp becomes the
     * current time, and listenCount is narrowed from Long to Int, so a stored 5 becomes 5. A
     * conversion error is logged and the method returns null.
     */
    fun DocumentSnapshot.toUserLibrary(): UserLibrary? {
        return try {
            UserLibrary(
                getString("artistName") ?: "",
                getString("image") ?: "",
                getBoolean("isGenerating") ?: false,
                getString("songName") ?: "",
                getString("soundUrl") ?: "",
                getString("status") ?: "",
                getString("videoUrl") ?: "",
                id,
                getTimestamp("timestamp") ?: Timestamp.now(),
                (getLong("listenCount") ?: 0L).toInt(),
                getBoolean("isPublished") ?: false,
                getBoolean("isLibrary") ?: false
            )
        } catch (e: Exception) {
            Log.e("DocumentSnapshot", "Error converting document to com.example.songcover.ui.model.UserLibrary", e)
            null
        }
    }

    /**
     * After this, calling fetchItems again attaches a new listener.
     */
    fun removeFirestoreListener() {
        Log.d("cleared", "removeFirestoreListener: ")
        registration?.remove()
        registration = null
    }
}
