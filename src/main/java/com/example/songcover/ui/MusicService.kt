/*
 * Runs song playback as a bound and started service around one ExoPlayer, and mirrors the player's
 * state to a media session, an ongoing notification, LiveData and local broadcasts. Start intents
 * carry song details and a URI, and they also load the album art asynchronously with Glide.
 * Notification PLAY/PAUSE actions, COMMAND broadcasts and session callbacks all lead into the same
 * playSong and pauseSong paths. A player listener enters or leaves the foreground, runs a
 * position-broadcast loop and refreshes metadata. onCreate must run first, since it builds the
 * player and session that every other method reads.
 */
package com.example.songcover.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.songcover.ui.model.PlayerModel
import com.ixvarix.singai.R

class MusicService : Service() {
    /**
     * Starts as a placeholder model with empty strings and a 1x1 bitmap, so its id is never null.
     * onStartCommand and playSong compare incoming ids against it to decide whether a song is
     * already loaded.
     */
    private var currentSongNow: PlayerModel? =
        PlayerModel("", "", "", Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888))
    /**
     * Bound clients observe these through the binder. currentSong stays null when a song is
     * started before its art has loaded.
     */
    private val _currentSong = MutableLiveData<PlayerModel?>()
    val currentSong: LiveData<PlayerModel?> = _currentSong
    /**
     * These four fields hold the latest start intent whose id differed from the loaded song. The
     * notification, session metadata and song broadcast all read them.
     */
    private var songName: String = "Unknown Song"
    private var artistName: String = "Unknown Artist"
    private var imageResource: String = ""
    private var id: String = ""
    /**
     * Main-looper handler, so the position loop touches the player on the thread that built it in
     * onCreate.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val _isPlaying = MutableLiveData<Boolean>()
    val isPlaying: LiveData<Boolean> = _isPlaying
    private val binder = MusicBinder()
    /**
     * Stays null until Glide delivers the art or the placeholder is decoded. Readers such as the
     * notification, metadata and playSong see whatever has arrived by then.
     */
    private var albumArtBitmap: Bitmap? = null
    private var playPauseButton: View? = null
    /**
     * Self-rescheduling loop: each run broadcasts the position and reposts itself 1 ms later, but
     * only while the player reports playing. After a pause, the next run sees isPlaying false and
     * does not repost, so the loop ends on its own.
     */
    private val updateSeekBarTask = object : Runnable {
        override fun run() {
            if (exoPlayer.isPlaying) {
                val currentPosition = exoPlayer.currentPosition
                sendSeekBarUpdate(currentPosition)
                handler.postDelayed(this, 1L)
            }
        }
    }
    /**
     * Called from the player listener when the player is ready with playWhenReady set.
     */
    private fun startSeekBarUpdate() {
        handler.post(updateSeekBarTask)
    }
    /**
     * Drops queued runs. A run already in progress reposts only if playback continues.
     */
    private fun stopSeekBarUpdate() {
        handler.removeCallbacks(updateSeekBarTask)
    }
    /**
     * Handles the MUSIC_SERVICE_COMMAND action. In onCreate this one object is registered both
     * with LocalBroadcastManager and with the context as not exported. Unknown or missing COMMAND
     * values are ignored.
     */
    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getStringExtra("COMMAND")) {
                "PLAY" -> playSong()
                "PAUSE" -> pauseSong()
                "RESTART" -> resetSong()
                "SEEK" -> {
                    // A missing SEEK_POSITION becomes 0, which rewinds to the start whenever the
                    // duration is positive.
                    val position = intent.getLongExtra("SEEK_POSITION", 0L)
                    seekToPosition(position)
                }
                "GET_CURRENT_STATE" -> {
                    // Broadcast the current playback state
                    sendPlaybackUpdateBroadcast()
                }
            }
        }
    }
    /**
     * Accepts only positions in [0, duration). For a 180000 ms song, 179999 seeks, while 180000 or
     * -1 is ignored. While the duration is unknown the player reports a negative value, the range
     * is empty and the seek is dropped.
     */
    private fun seekToPosition(position: Long) {
        if (position in 0 until exoPlayer.duration) {
            exoPlayer.seekTo(position)
        }
    }
    /**
     * Rewinds and clears playWhenReady but keeps the item prepared, so a later PLAY resumes from
     * 0.
     */
    private fun resetSong() {
        exoPlayer.seekTo(0) // Seek to the start of the song
        exoPlayer.playWhenReady = false // Stop playback
        sendPlaybackUpdateBroadcast() // Broadcast playback state
    }

    /**
     * Bound clients get a MusicBinder, through which they call playSong and pauseSong and observe
     * the LiveData on this instance.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }
    inner class MusicBinder : Binder() {
        fun getService(): MusicService = this@MusicService
    }
    private lateinit var exoPlayer: ExoPlayer
    private lateinit var mediaSession: MediaSessionCompat

    /**
     * exoPlayer and mediaSession are lateinit, so nothing else may run before this completes.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        exoPlayer = ExoPlayer.Builder(this).build()
        mediaSession = MediaSessionCompat(this, "MusicService")
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        mediaSession.setMediaButtonReceiver(null)
        mediaSession.isActive = true
        // System media controls reach the same playSong and pauseSong used by broadcasts. Stop
        // ends the service, and onDestroy then releases everything.
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                playSong()
            }

            override fun onPause() {
                pauseSong()
            }

            override fun onStop() {
                stopSelf()
            }
        })


        val commandFilter = IntentFilter("MUSIC_SERVICE_COMMAND")
        try {
            // Use LocalBroadcastManager for in-app communication
            LocalBroadcastManager.getInstance(this).registerReceiver(commandReceiver, commandFilter)
        } catch (e: Exception) {
            Log.e("MusicService", "Failed to register receiver: ${e.message}")
        }
        registerReceiver(commandReceiver, commandFilter, RECEIVER_NOT_EXPORTED)



        // This deprecated callback fires when either playWhenReady or the playback state changes,
        // so play, pause and end all pass through here.
        exoPlayer.addListener(object : Player.Listener {
            @Deprecated("Deprecated in Java")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // Ready and playing promotes the service to the foreground and starts the
                    // position loop. Ready but paused only stops the loop.
                    Player.STATE_READY -> {
                        if (playWhenReady) {
                            startForegroundService()
                            startSeekBarUpdate()
                        } else {
                            stopSeekBarUpdate()
                        }
                        updateNotification()
                    }
                    // At the end the player rewinds and pauses, the notification is removed, and
                    // observers see a stopped song at 0.
                    Player.STATE_ENDED -> {
                        exoPlayer.seekTo(0)
                        exoPlayer.playWhenReady = false
                        stopForegroundService()
                        sendPlaybackUpdateBroadcast()
                        _isPlaying.postValue(false)
                        updateNotification()
                    }
                    else -> stopSeekBarUpdate()
                }
                // Runs after every case, so the session and MUSIC_PLAYBACK_UPDATE receivers get
                // the player's latest position, duration and playing flag.
                updateMediaSessionMetadata()
                sendPlaybackUpdateBroadcast()
            }
        })
    }
    /**
     * Sends the stored fields rather than the loaded model, so receivers get the latest song
     * details even while currentSong is null.
     */
    private fun sendCurrentSongBroadcast() {
        val currentSongIntent = Intent("MUSIC_CURRENT_SONG_UPDATE")
        currentSongIntent.putExtra("SONG_NAME", songName)
        currentSongIntent.putExtra("ARTIST_NAME", artistName)
        currentSongIntent.putExtra("IMAGE_RESOURCE", imageResource)
        currentSongIntent.putExtra("ID", id)

        LocalBroadcastManager.getInstance(this).sendBroadcast(currentSongIntent)
    }
    /**
     * Unlike MUSIC_PLAYBACK_UPDATE, which reads the player directly, this reports the state that
     * playSong or pauseSong has just posted to the LiveData flag.
     */
    private fun sendPlaybackStateBroadcast(isPlaying: Boolean) {
        val playbackIntent = Intent("PLAYBACK_STATE_CHANGE")
        playbackIntent.putExtra("IS_PLAYING", isPlaying)

        LocalBroadcastManager.getInstance(this).sendBroadcast(playbackIntent)
    }


    /**
     * Uses the same channel id as createNotification, and re-creating an existing channel id does
     * not add a second channel.
     */
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            "MUSIC_SERVICE_CHANNEL",
            "Music Service Channel",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.description = "Channel for Music Service"


        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

    }
    private fun sendSeekBarUpdate(position: Long) {
        val intent = Intent("MUSIC_SERVICE_SEEK_UPDATE")
        intent.putExtra("SEEK_POSITION", position)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
    /**
     * Reads the player at call time. The duration is negative while it is still unknown.
     */
    private fun sendPlaybackUpdateBroadcast() {
        val intent = Intent("MUSIC_PLAYBACK_UPDATE")
        intent.putExtra("IS_PLAYING", exoPlayer.isPlaying)
        intent.putExtra("CURRENT_POSITION", exoPlayer.currentPosition)
        intent.putExtra("DURATION", exoPlayer.duration)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification's Play/Pause button sends its command as the intent's action.
        when (intent?.action) {
            "PLAY" -> return START_STICKY.also { playSong() }
            "PAUSE" -> return START_STICKY.also { pauseSong() }
        }
        // Any other intent is a song start. With no SONG_URI, the details and art are updated but
        // playback is left alone.
        val songUri = intent?.getStringExtra("SONG_URI")
        val songName = intent?.getStringExtra("SONG_NAME") ?: "Unknown Song"
        val artistName = intent?.getStringExtra("ARTIST_NAME") ?: "Unknown Artist"
        // Unlike the other extras this has no default: an absent extra becomes the text "null",
        // which then goes through the drawable-name lookup below.
        val imageResource = intent?.getStringExtra("IMAGE_RESOURCE").toString()
        // An absent ID defaults to "0", so two starts without an id count as the same song once
        // one has been loaded.
        val id = intent?.getStringExtra("ID") ?: "0" // Use the ID passed via the intent

        // Check if this song is already being played
        if (id == currentSongNow?.id) {
            // Song is already playing, just broadcast the current state
            broadcastCurrentSongState()
            return START_STICKY
        }

        // The fields are written only past the duplicate check, so a repeat start never overwrites
        // the details of the loaded song.
        this.songName = songName
        this.artistName = artistName
        this.imageResource = imageResource
        this.id = id

        // Only lowercase http or https prefixes count as URLs; anything else is treated as a
        // drawable name.
        val imagePattern = Regex("^(http|https)://.*$") // Check if it's a URL
        if (imagePattern.matches(imageResource)) {
            // Fetch the image from a URL using Glide
            Glide.with(this)
                .asBitmap()
                .load(imageResource)
                .into(object : CustomTarget<Bitmap>() {
                    // Glide delivers this later on the main thread, possibly after playSong has
                    // already run with albumArtBitmap null, so the notification is rebuilt here.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        albumArtBitmap = resource
                        updateNotification()
                    }

                    // On a failed load the app icon stands in, so the notification still gets a
                    // large icon.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        albumArtBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_main)
                        updateNotification()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // Image is a resource name, handle drawable resource
            val drawableResourceId = getDrawableResourceId(this, imageResource)
            // getIdentifier returns 0 when no drawable has that name, such as an empty string, and
            // the placeholder is then used at once.
            if (drawableResourceId != 0) {
                Glide.with(this)
                    .asBitmap()
                    .load(drawableResourceId)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            albumArtBitmap = resource
                            updateNotification()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            albumArtBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_main)
                            updateNotification()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                // Use placeholder image if the resource is invalid
                albumArtBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_main)
                updateNotification()
            }
        }


        // Start playback only when a song URI was passed
        if (songUri != null) {
            // Passing the id lets playSong skip reloading when it matches the loaded song.
            playSong(Uri.parse(songUri), id)
        }

        return START_STICKY
    }
    private fun getDrawableResourceId(context: Context, resourceName: String): Int {
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }



    /**
     * A call with no arguments, as from PLAY, resumes whatever item is loaded. A uri replaces the
     * player's item and prepares it.
     */
    fun playSong(uri: Uri? = null, id: String?= null) {
        val currentSongId = currentSongNow?.id
        // A null id never matches, because currentSongNow's id starts as an empty string and is
        // only replaced by models built with a non-null id. On a match, the song is resumed if
        // paused and the method returns before any broadcast.
        if (currentSongId == id) {
            // Song is already playing, just ensure playback is continued
            if (!exoPlayer.isPlaying) {
                exoPlayer.playWhenReady = true
                _isPlaying.postValue(true)
                updateNotification() // Update notification immediately
            }
            return // No need to reload or reset the song
        }

        // prepare follows setMediaItem so that the new source loads before playWhenReady takes
        // effect below.
        uri?.let {
            val mediaItem = MediaItem.fromUri(it)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
        }

        // With no id, as from the PLAY command, currentSong stays as it is while the loaded item
        // keeps playing. On first start the URL art is usually still loading here, so
        // albumArtBitmap is null and currentSong is null as well. setValue must run on the main
        // thread, so callers of playSong must be on it.
        if (id != null) _currentSong.value = if (albumArtBitmap != null) {
            PlayerModel(songName, artistName, id, albumArtBitmap!!)
        } else {
            null
        }
        // When currentSong is null, currentSongNow keeps the previous model, so a later start with
        // this id is not treated as a repeat.
        _currentSong.value?.let {
            currentSongNow = PlayerModel(it.songName, it.artistName, it.id, it.image)
        }
        // postValue is delivered later on the main thread, while playWhenReady takes effect at
        // once. The listener then handles the foreground state and the position loop.
        _isPlaying.postValue(true)
        exoPlayer.playWhenReady = true


        // These reads come right after playWhenReady is set, while a new item may still be
        // buffering, so isPlaying can read false here. The listener's broadcast follows once the
        // player is ready.
        updateMediaSessionMetadata()
        sendPlaybackUpdateBroadcast()
        sendCurrentSongBroadcast()
        sendPlaybackStateBroadcast(true)
        updateNotification()
    }
    /**
     * Leaves the notification and the foreground state to the player listener, which runs when the
     * playWhenReady change arrives.
     */
    fun pauseSong() {
        exoPlayer.playWhenReady = false
        updateMediaSessionMetadata()
        sendPlaybackUpdateBroadcast()
        stopSeekBarUpdate()
        _isPlaying.postValue(false)
        sendPlaybackStateBroadcast(false)
    }

    /**
     * Callbacks are removed before the player is released, because the runnable reads exoPlayer.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Remove any pending callbacks to prevent the runnable from being executed
        handler.removeCallbacks(updateSeekBarTask)

        exoPlayer.release()
        stopSeekBarUpdate()
        mediaSession.release()
        // Passing true removes the notification as well as leaving the foreground.
        stopForeground(true)
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver)
            unregisterReceiver(commandReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered, log it if necessary
            Log.e("MusicService", "Receiver not registered: ${e.message}")
        }
    }
    /**
     * Rebuilt from scratch on every call from the current fields and player state, so callers
     * invoke it after those change.
     */
    private fun createNotification(): Notification {

        val channel = NotificationChannel(
            "MUSIC_SERVICE_CHANNEL",
            "Music Service Channel",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Channel for Music Service"
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // Tapping the notification opens MainActivity with navigateToPlayer set and clears any
        // activities above an existing instance.
        val activityIntent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("navigateToPlayer", true)
        }
        val activityPendingIntent = PendingIntent.getActivity(
            this, 0, activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The action is fixed at build time: PAUSE while playing, otherwise PLAY, and
        // onStartCommand dispatches on it. Because the actions differ, the two PendingIntents stay
        // distinct even though both use request code 0.
        val playPauseIntent = Intent(this, MusicService::class.java).apply {
            action = if (exoPlayer.isPlaying) "PAUSE" else "PLAY"
        }
        val playPausePendingIntent = PendingIntent.getService(
            this, 0, playPauseIntent,
            PendingIntent.FLAG_IMMUTABLE
        )


        // Build notification
        return NotificationCompat.Builder(this, "MUSIC_SERVICE_CHANNEL")
            .setContentTitle(songName)
            .setContentText(artistName)
            .setLargeIcon(albumArtBitmap)
            .setSmallIcon(R.drawable.icon_main)
            .setContentIntent(activityPendingIntent)
            .addAction(
                if (exoPlayer.isPlaying) R.drawable.pause1 else R.drawable.play,
                if (exoPlayer.isPlaying) "Pause" else "Play",
                playPausePendingIntent
            )
            .setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowActionsInCompactView(0)
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .build()
    }


    /**
     * Id 1 is shared with updateNotification, so later notify calls replace the foreground
     * notification instead of adding another.
     */
    private fun startForegroundService() {
        startForeground(1, createNotification())
    }

    private fun updateNotification() {
        val notification = createNotification()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1, notification)
    }

    /**
     * Removes the notification too. Later updateNotification calls post it again as an ordinary
     * notification.
     */
    private fun stopForegroundService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * Pushes the stored details and the player's current state to the session, so system media
     * controls match the notification. Speed 1f lets controllers extrapolate the position between
     * updates.
     */
    private fun updateMediaSessionMetadata() {
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArtBitmap)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, exoPlayer.duration)
            .build()
        mediaSession.setMetadata(metadata)

        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .setState(
                if (exoPlayer.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                exoPlayer.currentPosition,
                1f
            )
            .build()
        mediaSession.setPlaybackState(playbackState)
    }

    /**
     * Public entry that only sends MUSIC_PLAYBACK_UPDATE. onStartCommand calls it when the loaded
     * song's id arrives again.
     */
    fun broadcastCurrentSongState() {
        sendPlaybackUpdateBroadcast( )
    }
}
