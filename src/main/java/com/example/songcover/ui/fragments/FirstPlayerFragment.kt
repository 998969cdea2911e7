/*
 * Shows one song's player screen. It takes the song card from the navigation arguments, fills in
 * the title, artist and image, and plays the sound URL in an ExoPlayer that the play button and
 * seekbar control. A main-looper runnable polls the position to keep the seekbar and time labels
 * current, while the player listener swaps the play icon and sets the seekbar range. Playback
 * starts in onStart and pauses in onStop. Polling stops in onDestroyView, and the player is
 * released in onDestroy. Sharing first downloads the song on the IO dispatcher, then offers it
 * through a FileProvider URI.
 */
package com.example.songcover.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.example.songcover.ui.dataStore.DataStoreManager
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentFirstPlayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

class FirstPlayerFragment : Fragment() {
    /**
     * Replaced on each onCreateView; the listeners and the polling runnable all read whichever
     * binding is current.
     */
    lateinit var design:FragmentFirstPlayerBinding
    lateinit var exoPlayer: ExoPlayer

    private lateinit var dataStoreManager: DataStoreManager
    /**
     * Written only by the subscription collector in onCreateView; within this class it only drives
     * the visibility of the full-song link.
     */
    var isSubscribed = false

    /**
     * Set when playback reaches STATE_ENDED; the play button reads it to restart from zero and
     * then clears it.
     */
    private var isSongEnded = false // Track if song has finished

    /**
     * Length in whole seconds, refreshed in onIsPlayingChanged; it stays 0 until the first playing
     * change, so the remaining-time label reads 00:00 until then.
     */
    private var duration = 0

    // keeps the seekbar and time labels in sync with playback while the view stands
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        design = FragmentFirstPlayerBinding.inflate(inflater, container, false)
        val args:PlayerFragmentArgs by navArgs()
        val song = args.libraryCard

        dataStoreManager = DataStoreManager
        design.PlayerCloseButton.setOnClickListener {
            findNavController().navigate(R.id.libraryFragment)
        }

        design.songName.text = song.songName
        design.artist.text = song.artistName
        Glide.with(this).load(song.image).into(design.voiceImg)

        /**player*/
        // A view built again, as after the paywall, replaces the player of the one before.
        if (::exoPlayer.isInitialized) exoPlayer.release()
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        // Registered disabled and with an empty body, so back presses keep their default handling.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, false) {
            }
        exoPlayer.addListener(object :Player.Listener{

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // The pause icon shows only when the player is ready and meant to play; buffering
                // or paused states show the play icon.
                if (playbackState == Player.STATE_READY && exoPlayer.playWhenReady) {
                    design.playButton.setImageDrawable(resources.getDrawable(R.drawable.pause1))
                } else {
                    design.playButton.setImageDrawable(resources.getDrawable(R.drawable.play))
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    isSongEnded = true
                    design.playButton.setImageDrawable(resources.getDrawable(R.drawable.play))
                }
            }

            //mediaplayer crashed handler
            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(requireContext(), "Error playing media", Toast.LENGTH_SHORT).show()
            }
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Both the seekbar range and its progress use seconds, e.g. 215000 ms gives a max
                // of 215, one step per second.
                duration = exoPlayer.duration.toInt() / 1000
                design.seekbar.max = duration
                val currentPos =  exoPlayer.currentPosition.toInt() / 1000
                design.startTime.text = getTimeString(currentPos)
            }

            //sync the seekbar with the new playback position
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Seeks jump the position, so the bar and label are updated at once instead of
                // waiting for the next poll.
                val currentPos =  exoPlayer.currentPosition.toInt() / 1000
                design.seekbar.progress = currentPos
                design.startTime.text = getTimeString(currentPos)

            }

        })
        val mediaItem = MediaItem.fromUri(song.soundUrl)
        exoPlayer.setMediaItem(mediaItem)
        // Preparing only loads the media; playback begins once onStart sets playWhenReady.
        exoPlayer.prepare()

        design.playButton.setOnClickListener {
            if (exoPlayer.isPlaying) {
                // Pausing goes through playWhenReady, so the listener, not this click, swaps the
                // icon.
                exoPlayer.playWhenReady = false
            } else if (isSongEnded) {
                // Restart from the beginning
                exoPlayer.seekTo(0)
                exoPlayer.playWhenReady = true
                isSongEnded = false
            } else {
                exoPlayer.playWhenReady = true
            }
        }

        /**share song*/
        design.shareLayout.setOnClickListener{
            // Uses the fragment's scope, not the view's; downloadSong switches to IO itself and
            // returns null on any failure.
            lifecycleScope.launch {
                val songFile = downloadSong(song.soundUrl, song.songName)
                if (songFile != null) {
                    shareSong(songFile)
                } else {
                    Toast.makeText(requireContext(), "Failed to download song", Toast.LENGTH_SHORT).show()
                }
            }
        }


        /**seekbar implementation*/
        design.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The polling runnable also sets progress; this check keeps those programmatic
                // updates from seeking the player to its own position.
                if (fromUser) {
                    // Progress is in seconds, e.g. 75 seeks to 75000 ms.
                    exoPlayer.seekTo(progress.toLong() * 1000)
                    design.startTime.text = getTimeString(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        handler.post(object : Runnable {
            override fun run() {
                val currentPos = exoPlayer.currentPosition.toInt() / 1000
                design.seekbar.progress = currentPos
                design.startTime.text = getTimeString(currentPos)
                design.remainTime.text = getTimeString(duration)
                // Re-posts itself with a 1 ms delay, so it runs about as often as the main looper
                // allows until onDestroyView clears the handler.
                handler.postDelayed(this, 1)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view's lifecycle; each emitted status updates the field and shows or
            // hides the full-song link.
            dataStoreManager.getSubscriptionStatusKey(requireContext()).collect { isSubscribed ->
                this@FirstPlayerFragment.isSubscribed = isSubscribed
                design.listenFullSongText.visibility = if (isSubscribed) View.GONE else View.VISIBLE
            }
        }

        design.listenFullSongText.setOnClickListener {
            findNavController().navigate(R.id.action_playerFragment_to_paywallFragment)
        }

        return design.root
    }


    override fun onStart() {
        super.onStart()
        // Together with onStop this pauses playback whenever the fragment leaves the screen and
        // resumes it when it returns.
        exoPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the polling runnable so it does not keep writing to the binding of a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player outlives individual views; onCreateView also releases any earlier instance
        // before building a new one.
        exoPlayer.release()
    }

    /**help functions*/
    private fun getTimeString(duration: Int): String {
        // Minutes are not wrapped into hours, e.g. 125 gives 02:05 and 3725 gives 62:05.
        val minutes = duration / 60
        val seconds = duration % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**share functions*/
    suspend fun downloadSong(url: String, songName: String): File? {
        // Any exception, including a non-successful response thrown as an IOException, is printed
        // and turned into a null result.
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(url).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                    // Writes into the app-specific external music directory, so no shared-storage
                    // permission is involved.
                    val musicDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                    // A second download of the same song name overwrites the earlier file; a
                    // separator in the name becomes "_".
                    val songFile = File(musicDir, "${songName.replace(File.separatorChar, '_')}.mp3")
                    // Streams the whole response body into the file; use closes the sink even if
                    // the write fails.
                    songFile.sink().buffer().use { sink -> sink.writeAll(response.body!!.source()) }
                    songFile
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun shareSong(songFile: File) {
        // The authority must match a FileProvider declared with this name, and the file must lie
        // under one of its configured paths, otherwise getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            songFile
        )

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = "audio/mpeg"
        }

        // Wraps the send intent in a chooser so the user picks the target app each time.
        startActivity(Intent.createChooser(shareIntent, "Share song"))
    }
}
