package com.example.songcover.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.example.songcover.ui.MusicService
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.objects.SongManager
import com.example.songcover.ui.viewModels.FetchItemViewModel
import com.example.songcover.ui.viewModels.PlayerViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentPlayerBinding

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.sink

class PlayerFragment : Fragment() {

    private val TAG = "PlayerFragment"
    private lateinit var viewModelItem: FetchItemViewModel
    lateinit var design: FragmentPlayerBinding // Music player layout
    private lateinit var dataStoreManager: DataStoreManager
    private var viewModel: PlayerViewModel? = null
    private var currentPosition = 0L
    private var isPlaying = false
    private var isLibraryItem : Boolean = false
    private var songDuration: Long = 0L
    private var isLongerThan30Seconds : Boolean = false
    private var status : Boolean = false
    private var lastClickTime: Long = 0 // Track time of last play/pause click
    private var isSubscribed : Boolean = false

    /**
     * Takes only the position from the intent and keeps the last known play state. It is
     * registered in onStart and unregistered in onStop, so seek updates are ignored while the
     * fragment is stopped.
     */
    private val seekBarUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val seekPosition = intent?.getLongExtra("SEEK_POSITION", 0L) ?: 0L
            updateUI(isPlaying, seekPosition)
        }
    }

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it keeps receiving updates
     * for as long as the view exists, even while stopped. Any missing extra falls back to 0, which
     * resets the stored position and duration.
     */
    private val playbackUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isPlaying = intent?.getBooleanExtra("IS_PLAYING", false) ?: false
            currentPosition = intent?.getLongExtra("CURRENT_POSITION", 0L) ?: 0L
            songDuration = intent?.getLongExtra("DURATION", 0L) ?: 0L

            Log.d(TAG, "playbackUpdateReceiver: ${songDuration}")

            if (this@PlayerFragment.isPlaying != isPlaying) {
                this@PlayerFragment.isPlaying = isPlaying
                updatePlayButtonUI(this@PlayerFragment.isPlaying)
            }

            updateUI(this@PlayerFragment.isPlaying, currentPosition)
            hidePublishButtonUI()

            // Update SeekBar and time
            design.seekbar.max = (songDuration / 1000).toInt()
            design.seekbar.progress = (currentPosition / 1000).toInt()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        design = FragmentPlayerBinding.inflate(inflater, container, false)

        val args: PlayerFragmentArgs by navArgs()
        val song = args.libraryCard

        // Initialize DataStoreManager
        dataStoreManager = DataStoreManager

        isLibraryItem = song.isLibrary

        viewModelItem = ViewModelProvider(this).get(FetchItemViewModel::class.java)
        viewModelItem.fetchSpecificLibraryItem(requireContext(), song.id)


        // Set click listener for share button
        design.shareLayout.setOnClickListener {
            lifecycleScope.launch {
                val downloadedFile = downloadSong(song.soundUrl, song.songName)
                if (downloadedFile != null) {
                    shareSong(downloadedFile)
                } else {
                    Toast.makeText(requireContext(), "Failed to download song", Toast.LENGTH_SHORT).show()
                }
            }
        }


        // Open previous fragment
        design.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        design.songName.text = song.songName
        design.artist.text = song.artistName

        val imageName = song.image
        // Observe the libraryItem in the ViewModel
        viewModelItem.libraryItem.observe(viewLifecycleOwner) { item ->
            item?.let {
                status = it.isPublished
                if(it.isPublished){
                    updatePublishButtonUI(true)
                }else{
                    updatePublishButtonUI(false)
                }
            }
        }

        // The image is either a remote URL or the name of a drawable resource
        if (isUrl(imageName)) {
            Glide.with(this).load(imageName).into(design.voiceImg)
        } else {
            val drawableId = getDrawableResourceId(requireContext(), imageName)
            if (drawableId != 0) {
                Glide.with(this).load(drawableId).into(design.voiceImg)
            } else {
                Glide.with(this).load(R.drawable.musicnota).into(design.voiceImg) // Default image if not found
            }
        }

        // Start the MusicService to handle music playback
        val intent = Intent(requireContext(), MusicService::class.java).apply {
            putExtra(
                "SONG_URI",
                song.soundUrl
            ) // Make sure the soundUrl is a valid resource URI or URL
            putExtra("SONG_NAME", song.songName)
            putExtra("ARTIST_NAME", song.artistName)
            putExtra("IMAGE_RESOURCE", song.image)
            putExtra("ID", song.id)

        }

        // Called on every view creation, handing the service this song's details each time the
        // player is shown.
        requireContext().startService(intent) // Start the service to handle media playback

        design.playButton.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Clicks less than 500 ms apart are dropped. elapsedRealtime is monotonic, so changes
            // to the wall clock cannot block or allow clicks.
            if (now - lastClickTime < 500) {
                return@setOnClickListener // Ignore rapid clicks
            }
            lastClickTime = now
            if (isPlaying) {
                sendCommandToService("PAUSE") // Send pause command to the service
            } else {
                // Before the first playback update, both values are 0, so the first click sends
                // RESTART rather than PLAY.
                if (currentPosition >= songDuration) {
                    sendCommandToService("RESTART") // restart if at the end
                } else {
                    sendCommandToService("PLAY") // resume song
                }
            }
        }


        // Observe changes in the subscription status and update UI
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.getSubscriptionStatusKey(requireContext()).collect { subscribed ->
                isSubscribed = subscribed
                // Toggle the visibility of the "Listen full song" button based on subscription status
                design.listenFullSongText.visibility = if (isSubscribed) View.GONE else View.VISIBLE

                // Even when not subscribed, the prompt is shown only for library items.
                if (isSubscribed) {
                    design.listenFullSongText.visibility = View.GONE
                } else {
                    if(song.isLibrary){
                        design.listenFullSongText.visibility = View.VISIBLE
                    }else{
                        design.listenFullSongText.visibility = View.GONE
                    }

                }
            }
        }

        design.publishButton.setOnClickListener {
            // Sends the published state last shown: from the libraryItem observer or the last
            // publish or unpublish. It is false until the first item arrives, so an early click
            // publishes.
            handlePublishStatus(this.status, song.id)
        }

        design.listenFullSongText.setOnClickListener {
            findNavController().navigate(R.id.action_playerFragment_to_paywallFragment)
        }

        // Change Player fragment seekbar state in song
        design.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}


            override fun onStartTrackingTouch(seekBar: SeekBar?) {}


            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    // Converts seconds back to milliseconds, so a progress of 42 seeks to 42000
                    // ms. Any position within a second is lost.
                    val seekPosition = it.progress * 1000L
                    sendSeekCommandToService(seekPosition)
                }
            }
        })

        // Register the BroadcastReceiver to receive updates from the MusicService
        val intentFilter = IntentFilter("MUSIC_PLAYBACK_UPDATE")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(playbackUpdateReceiver, intentFilter)

        return design.root
    }

    private fun sendSeekCommandToService(seekPosition: Long) {
        // Shares the MUSIC_SERVICE_COMMAND action with sendCommandToService, and the service tells
        // them apart by the COMMAND extra.
        val intent = Intent("MUSIC_SERVICE_COMMAND")
        intent.putExtra("COMMAND", "SEEK")
        intent.putExtra("SEEK_POSITION", seekPosition)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Does nothing once the user has left the player. Else it always hides the progress bar. For
     * non-library items, it hides the whole publish layout and the prompt and leaves the label
     * unchanged.
     */
    private fun updatePublishButtonUI(isPublish: Boolean) {
        if (!isAdded) return
        // The next click toggles what the button now shows.
        status = isPublish
        design.publishProgressBar.visibility = View.GONE
        if(!this.isLibraryItem) {
            design.publishButtonLayout.visibility = View.GONE
            design.listenFullSongText.visibility = View.GONE
        }else {
            design.publishButton.visibility = View.VISIBLE

            if (isPublish) {
                design.publishButton.text = getString(R.string.unpublish)
            } else {
                design.publishButton.text = getString(R.string.publish)
            }
        }
    }

    private fun hidePublishButtonUI() {
        if (this.isLibraryItem) {
            // Library items of 30000 ms or less hide the publish controls and show the full-song
            // prompt unless the user is subscribed. Longer items show publish and hide the prompt.
            // This runs on every playback update and overrides the visibility set by the
            // subscription collector.
            if (songDuration <= 30000) {
                design.publishButtonLayout.visibility = View.GONE
                design.listenFullSongText.visibility = if (isSubscribed) View.GONE else View.VISIBLE
            } else {
                design.publishButtonLayout.visibility = View.VISIBLE
                design.listenFullSongText.visibility = View.GONE
            }
        } else {
            design.publishButtonLayout.visibility = View.GONE
        }
    }



    /**
     * Toggles publication: a true status unpublishes and a false status publishes. The button is
     * hidden while the request runs. On success, updatePublishButtonUI brings back the new label.
     * On failure, the button is shown again with its old label. The catch only covers exceptions
     * thrown while starting the request, not errors passed to the callback.
     */
    fun handlePublishStatus(status: Boolean, songId: String) {
        try {
            // Show progress bar and hide the publish button when the operation starts
            design.publishButton.visibility = View.GONE
            design.publishProgressBar.visibility = View.VISIBLE

            if (status) {
                // If published, unpublish the song
                SongManager.unPublishSong(songId) { result ->
                    if(result.isSuccess){
                        updatePublishButtonUI(false)
                    }

                    result.onFailure { error ->
                        Log.e(TAG, "Error: ${error.message}")

                        // Show the button and hide the progress bar in case of failure
                        design.publishButton.visibility = View.VISIBLE
                        design.publishProgressBar.visibility = View.GONE
                    }
                }
            } else {
                // If not published, publish the song
                SongManager.publishSong(songId) { result ->
                    if(result.isSuccess){
                        updatePublishButtonUI(true)
                    }

                    result.onFailure { error ->
                        Log.e(TAG, "Error: ${error.message}")

                        // Show the button and hide the progress bar in case of failure
                        design.publishButton.visibility = View.VISIBLE
                        design.publishProgressBar.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Handle any other exceptions and log them
            Log.e(TAG, "Error in handlePublishStatus: ${e.message}")
            e.printStackTrace()

            // Ensure the button is visible and the progress bar is hidden in case of error
            design.publishButton.visibility = View.VISIBLE
            design.publishProgressBar.visibility = View.GONE
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks the service to broadcast its state so a recreated view picks up the current
        // position and play state. Until the reply arrives, the UI shows the stored values, which
        // are 0 and not playing on a fresh instance.
        sendCommandToService("GET_CURRENT_STATE")
        updateUI(isPlaying, currentPosition)  // Update the UI immediately
    }

    private fun updatePlayButtonUI(isPlaying: Boolean) {
        if (isPlaying) {
            design.playButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.pause1, null))
        } else {
            design.playButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.play, null))
        }
    }



    /**
     * Always updates the position. The max and total time change only when a duration is known (>
     * 0), so a 0 duration keeps the previous max. isLongerThan30Seconds becomes true only above
     * 30000 ms.
     */
    private fun updateUI(isPlaying: Boolean, currentPosition: Long) {
        Log.d(TAG, "updateUI: $songDuration")

        requireActivity().runOnUiThread {
            design.seekbar.progress = (currentPosition / 1000).toInt()
            design.startTime.text = getTimeString((currentPosition / 1000).toInt())

            if (songDuration > 0) {
                design.seekbar.max = (songDuration / 1000).toInt()
                design.remainTime.text = getTimeString((songDuration / 1000).toInt())
            }

            updatePlayButtonUI(isPlaying)

            // Compare songDuration with 30,000 milliseconds (30 seconds)
            isLongerThan30Seconds = songDuration > 30000
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter("MUSIC_SERVICE_SEEK_UPDATE")
        try {
            // Catches IllegalArgumentException so a failed registration is logged rather than
            // crashing onStart.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(seekBarUpdateReceiver, intentFilter)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Error registering seekBar receiver: ${e.message}")
        }
    }


    private fun unregisterReceiver() {
        try {
            // Catches IllegalArgumentException so unregistering a receiver that was never
            // registered is logged rather than crashing onStop.
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(seekBarUpdateReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Error unregistering seekBar receiver: ${e.message}")
        }
    }

    override fun onStart() {
        super.onStart()
        registerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver()

        Log.d(TAG, "onStop: Ensuring no navigation triggers during fragment stop.")
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Returns null on any failure, including a non-2xx response. The file is named after songName
     * in the app's external music directory, so a second download with the same name overwrites
     * the first.
     */
    suspend fun downloadSong(url: String, songName: String): File? {
        return withContext(Dispatchers.IO) {  // Use IO dispatcher for network operations
            var file: File? = null

            try {
                val request = Request.Builder().url(url).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                    val target = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "${songName.replace(File.separatorChar, '_')}.mp3")
                    // Blocking network and disk I/O, which is why this runs inside Dispatchers.IO.
                    target.sink().buffer().use { it.writeAll(response.body!!.source()) }  // Write the file only in the background
                    file = target
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            file  // Return the file, if successfully downloaded
        }
    }



    fun shareSong(file: File?) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // sit under a path that provider exposes. The file must not be null.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file!!)

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "audio/mpeg"  // Set the MIME type of the file
        }
        startActivity(Intent.createChooser(shareIntent, "Share song"))
    }



    /**
     * Seconds become mm:ss, e.g. 125 gives "02:05". Minutes do not roll over into hours, so 3725
     * gives "62:05".
     */
    private fun getTimeString(duration: Int): String {
        return String.format("%02d:%02d", duration / 60, duration % 60)
    }

    private fun sendCommandToService(command: String) {
        val intent = Intent("MUSIC_SERVICE_COMMAND")
        intent.putExtra("COMMAND", command)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregister the BroadcastReceiver when the view is destroyed
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(playbackUpdateReceiver)
    }

    /**
     * Only http and https count as URLs. Any other string is treated as the name of a drawable
     * resource.
     */
    private fun isUrl(value: String): Boolean {
        return try {
            val url = Uri.parse(value)
            url.scheme == "http" || url.scheme == "https"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has this name, and the caller then falls back to
     * the default image.
     */
    private fun getDrawableResourceId(context: Context, resourceName: String): Int {
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }
}
