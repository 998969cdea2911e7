/*
 * Shows a user's library entries in a RecyclerView, each card with song name, artist, an image
 * loaded through Glide, and either a spinner while the entry is generating or a share icon. A
 * coroutine started at construction keeps uid in step with the stored user ID, which deleteItem
 * needs to reach the Firestore document at users/{uid}/library/{id}. Tapping the share icon logs
 * one event to three analytics services, downloads the song on the IO dispatcher into app-specific
 * music storage and offers it through a share chooser using a FileProvider URI. Taps elsewhere on
 * a card go to the caller's listener.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.model.UserLibrary
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.ixvarix.singai.databinding.LibraryCardViewBinding

import java.io.File
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.sink

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The items list is kept by reference and changed in place by updateItems and deleteItem, so a
 * mutable list passed in by the caller changes along with the adapter.
 */
class LibraryAdapter(
    val mContext: Context,
    private var items: MutableList<UserLibrary>,
    private val itemClickListener: OnItemClickListener,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<LibraryAdapter.Viewholder>() {

    // Interface for item click listener
    interface OnItemClickListener {
        fun onItemClick(item: UserLibrary)
    }

    // Reference to the user ID
    var uid: String? = null

    init {
        // Collect user ID from data store
        lifecycleScope.launch {
            // The collection lasts as long as the screen's scope, so uid follows every later
            // value; before the first one arrives, uid stays null.
            DataStoreManager.getUid(mContext).collect {
                uid = it
            }
        }
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        // Passing false leaves attaching the inflated card to RecyclerView, which adds item views
        // itself.
        val design = LibraryCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Viewholder(design)
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    // Return item count
    override fun getItemCount(): Int {
        return items.size
    }

    // Replace all items
    fun updateItems(newItems: List<UserLibrary>) {
        Log.d("TAGa", "updateItems: ${newItems.size} ")
        items.clear()
        items.addAll(newItems)
        // No diff is computed between the old and new lists, so every row is rebound.
        notifyDataSetChanged()
    }

    // Delete item in recyclerview and remotely
    fun deleteItem(position: Int) {
        // The item is read before removal so its id is still available for the remote delete.
        // Later rows shift up by one: deleting position 2 of 5 leaves 4 rows, and the former
        // position 3 becomes 2.
        val itemToDelete = items[position]
        items.removeAt(position)
        notifyItemRemoved(position)

        // If uid has not arrived yet, the row disappears only from this list and no request is
        // sent.
        uid?.let { userId ->
            val db = FirebaseFirestore.getInstance()
            db.collection("users").document(userId).collection("library")
                .document(itemToDelete.id)
                .delete()
                .addOnSuccessListener {
                    // Both listeners only log; the row is already gone from the list whichever way
                    // the delete ends.
                    Log.d("LibraryAdapter", "DocumentSnapshot successfully deleted!")
                }
                .addOnFailureListener { e ->
                    Log.w("LibraryAdapter", "Error deleting document", e)
                }
        }
    }

    // Download song from URL
    private suspend fun downloadSong(url: String, songName: String): File? {
        // The blocking execute call and the file write run on the IO dispatcher, and the caller's
        // coroutine resumes with the result afterwards.
        return withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()
                client.newCall(request).execute().use { response ->

                    if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                    // The file is named after the song, so a later download of the same name
                    // overwrites it; a separator in the name becomes "_".
                    val file = File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "${songName.replace(File.separatorChar, '_')}.mp3")
                    // writeAll streams the whole body into the file, and use closes the sink even
                    // if writing fails.
                    file.sink().buffer().use { it.writeAll(response.body!!.source()) }

                    return@withContext file
                }
            } catch (e: Exception) {
                // Any exception, whether a non-success status, a network error or a failed write,
                // turns into a null result, which the caller reports with a toast.
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    // Share the downloaded song
    private fun shareSong(file: File) {
        // The authority is the package name plus ".fileprovider", so a provider with that
        // authority must be registered with a path that covers the music directory, or
        // getUriForFile throws.
        val fileUri: Uri = FileProvider.getUriForFile(
            mContext,
            "${mContext.packageName}.fileprovider",
            file
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = "audio/mpeg"
        }

        mContext.startActivity(Intent.createChooser(shareIntent, "Share song"))
    }

    /**
     * Declared inner so bind can use the adapter's context, listener, scope and private download
     * and share functions.
     */
    inner class Viewholder(val design: LibraryCardViewBinding) : RecyclerView.ViewHolder(design.root) {
        fun bind(item: UserLibrary) {
            design.songName.text = item.songName
            design.artist.text = item.artistName
            Glide.with(itemView.context).load(item.image).into(design.voiceImg)

            // Listeners are set again on every bind, so a recycled holder always reports the item
            // it currently shows.
            itemView.setOnClickListener {
                itemClickListener.onItemClick(item)
            }

            // Both branches set visibility because holders are reused; without the else branch a
            // recycled row could keep a previous item's spinner.
            if (item.isGenerating) {
                design.progressBar.visibility = View.VISIBLE
                design.progressBar.isIndeterminate = true
                design.sendIcon.visibility = View.GONE
            } else {
                design.progressBar.visibility = View.GONE
                design.sendIcon.visibility = View.VISIBLE
            }

            design.sendIcon.setOnClickListener {
                // Log event
                val eventName = "library_share"
                // Each service receives the event name as both the parameter key and its value.
                val eventValues = HashMap<String, Any>()
                eventValues[eventName] = eventName
                AppsFlyerLib.getInstance().logEvent(mContext, eventName, eventValues)

                val logger = AppEventsLogger.newLogger(mContext)
                val params = Bundle()
                params.putString(eventName, eventName)
                logger.logEvent(eventName, params)

                val firebaseParams = Bundle()
                firebaseParams.putString(eventName, eventName)
                firebaseAnalytics.logEvent(eventName, firebaseParams)

                // The download lives in the screen's lifecycle scope, so it is cancelled with that
                // scope; after downloadSong returns, the rest runs on the main thread, where
                // starting the chooser and showing a toast are done.
                lifecycleScope.launch {
                    val url = item.soundUrl
                    val songName = item.songName
                    val downloadedSong = downloadSong(url, songName)
                    if (downloadedSong != null) {
                        shareSong(downloadedSong)
                    } else {
                        Toast.makeText(mContext, "Failed to download song", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
