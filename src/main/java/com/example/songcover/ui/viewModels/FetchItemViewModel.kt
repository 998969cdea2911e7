/*
 * Loads one library entry of the signed-in user from Firestore and publishes it through
 * libraryItem. fetchSpecificLibraryItem reads the stored uid in a coroutine, then fetchItemById
 * reads users/uid/library/itemId, maps the snapshot with toUserLibrary and sets the LiveData. A
 * null uid, a missing document, a failed read or a failed mapping only log and leave the previous
 * value in place.
 */
package com.example.songcover.ui.viewModels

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

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FetchItemViewModel : ViewModel() {
    private val _libraryItem = MutableLiveData<UserLibrary?>() // LiveData with nullable type
    val libraryItem: LiveData<UserLibrary?> = _libraryItem

    fun fetchSpecificLibraryItem(context: Context, itemId: String) {
        viewModelScope.launch {
            val uidFlow = DataStoreManager.getUid(context) // Returns Flow<String?>
            // first() suspends until DataStore emits once and then stops collecting, so later uid
            // changes do not trigger another fetch.
            val uid = uidFlow.first() // Fetch the first value

            if (uid != null) {
                fetchItemById(uid, itemId) // Pass non-null uid
                Log.w("Firestorettt", "UID is $uid")
            } else {
                Log.w("Firestorettt", "UID is null.")
            }
        }
    }


    /**
     * Can be called directly when the uid is already known; the read is asynchronous and this
     * returns before any result arrives.
     */
    fun fetchItemById(uid: String, itemId: String) {
        val db = FirebaseFirestore.getInstance()
        val itemRef = db.collection("users").document(uid)
            .collection("library")
            .document(itemId)

        itemRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    // Deserialize document to UserLibrary
                    val item = document.toUserLibrary()
                    if (item != null) {
                        // Firestore runs success listeners on the main thread by default, which is
                        // why value can be set here instead of postValue.
                        _libraryItem.value = item
                    }

                } else {
                    Log.w("Firestore", "No document found with ID: $itemId")

                }
            }
            .addOnFailureListener { exception ->
                Log.e("Firestore", "Error fetching item by ID", exception)

            }
    }

    /**
     * Absent fields fall back to empty strings, false or 0, and a missing timestamp becomes the
     * current time, so a document holding only songName still yields an item.
     */
    fun DocumentSnapshot.toUserLibrary(): UserLibrary? {
        return try {
            UserLibrary(
                artistName = getString("artistName") ?: "",
                image = getString("image") ?: "",
                isGenerating = getBoolean("isGenerating") ?: false,
                songName = getString("songName") ?: "",
                soundUrl = getString("soundUrl") ?: "",
                status = getString("status") ?: "",
                videoUrl = getString("videoUrl") ?: "",
                id = id, // Use the document ID
                timestamp = getTimestamp("timestamp") ?: Timestamp.now(),
                listenCount = getLong("listenCount")?.toInt() ?: 0, // Default to 0 if null
                isPublished = getBoolean("isPublished") ?: false,
                isLibrary = getBoolean("isLibrary") ?: false
            )
        } catch (e: Exception) {
            Log.e("DocumentSnapshot", "Error converting document to com.example.songcover.ui.model.UserLibrary", e)
            null
        }
    }

}
