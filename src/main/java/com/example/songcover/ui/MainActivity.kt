/*
 * Hosts the app's navigation and a mini player that mirrors a bound music service. onCreate wires
 * the bottom bar to the NavController, sends the user to the cover screen or the paywall from a
 * DataStore subscription flow, starts and binds the service, and registers two local broadcast
 * receivers. Song-info broadcasts fill in the title, artist and album art, loading the art through
 * Glide from a URL or a drawable name. The service's isPlaying LiveData and the playback
 * broadcasts drive the play/pause icon and the show-then-fade-out behaviour. Commands go back to
 * the service only as local broadcasts, and taps are ignored while isBound is false, which onStop
 * sets when it unbinds.
 */
package com.example.songcover.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.fragments.LibraryFragment
import com.example.songcover.ui.model.PlayerModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Set in onCreate from the NavHostFragment; it is public and lateinit, so any access before
     * onCreate runs throws.
     */
    lateinit var navController: NavController
    private lateinit var musicService: MusicService
    /**
     * True only between onServiceConnected and onStop or onServiceDisconnected; the play/pause
     * button and onStop check it before touching musicService or unbinding.
     */
    private var isBound = false

    private lateinit var dataStoreManager: DataStoreManager
    private lateinit var binding: ActivityMainBinding
    /**
     * Holds the latest value from the DataStore subscription flow collected in onCreate, and stays
     * false until the first value arrives.
     */
    var isSubscribed = false

    /**
     * Assigned in onCreate together with the other mini-player views, before the receivers are
     * registered and before the service can connect, since those callbacks all write to it.
     */
    lateinit var miniPlayerView: View
    private lateinit var albumArtImageView: ImageView
    private lateinit var songTitleTextView: TextView
    private lateinit var artistNameTextView: TextView
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val userLibraryViewModel: UserLibraryViewModel by viewModels()

    // Şarkı bilgilerini alır ve mini oynatıcıyı günceller
    private val songInfoReceiver = object : BroadcastReceiver() {
        // Runs on the main thread for LocalBroadcastManager broadcasts; the finishing/destroyed
        // check keeps Glide.with and the view updates away from an activity that is going away.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing && !isDestroyed) {
                val imageUrl = intent.getStringExtra("IMAGE_RESOURCE")
                // Missing name extras fall back to placeholder text, so updateMiniPlayer always
                // gets non-null strings.
                val songName = intent.getStringExtra("SONG_NAME") ?: "Unknown Song"
                val artistName = intent.getStringExtra("ARTIST_NAME") ?: "Unknown Artist"

                // The IMAGE_RESOURCE extra picks one of three paths: an http or https string is
                // loaded from the network, any other string is looked up as a drawable name, and a
                // missing extra goes straight to the default icon.
                if (imageUrl != null) {
                    if (isUrl(imageUrl)) {
                        Glide.with(this@MainActivity)
                            .asBitmap()
                            .load(imageUrl)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    updateMiniPlayer(songName, artistName, resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                                // A failed download still updates the title and artist, and uses
                                // the bundled icon_main bitmap as the art.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    Log.e(
                                        "SongInfoReceiver",
                                        "Failed to load album art, using default."
                                    )
                                    val defaultBitmap = BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.icon_main
                                    )
                                    updateMiniPlayer(songName, artistName, defaultBitmap)
                                }
                            })
                    } else {
                        // For example, "cover_one" resolves only if res/drawable holds a resource
                        // of that name; an unknown name gives 0.
                        val drawableResourceId = getDrawableResourceId(this@MainActivity, imageUrl)
                        // Zero means no such drawable, so the default icon is used without any
                        // Glide request.
                        if (drawableResourceId != 0) {
                            Glide.with(this@MainActivity)
                                .asBitmap()
                                .load(drawableResourceId)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        updateMiniPlayer(songName, artistName, resource)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        Log.e(
                                            "SongInfoReceiver",
                                            "Failed to load album art, using default."
                                        )
                                        val defaultBitmap = BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.icon_main
                                        )
                                        updateMiniPlayer(songName, artistName, defaultBitmap)
                                    }
                                })
                        } else {
                            val defaultBitmap = BitmapFactory.decodeResource(
                                resources,
                                R.drawable.icon_main
                            )
                            updateMiniPlayer(songName, artistName, defaultBitmap)
                        }
                    }
                } else {
                    val defaultBitmap = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.icon_main
                    )
                    updateMiniPlayer(songName, artistName, defaultBitmap)
                }
            }
        }
    }

    private val playbackStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing IS_PLAYING extra counts as paused and shows the play
            // icon.
            val isPlaying = intent?.getBooleanExtra("IS_PLAYING", false) ?: false
            updatePlayPauseButton(isPlaying)
        }
    }

    /**
     * Posts on the main looper so the fade-out runs on the UI thread; the runnable is kept as a
     * single instance so removeCallbacks can cancel a pending hide.
     */
    private val fadeOutHandler = Handler(Looper.getMainLooper())
    private val fadeOutRunnable = Runnable {
        hideMiniPlayerWithFadeOut()
    }

    /**
     * Animates alpha from 1 to 0 over 500 ms and only then sets GONE. The alpha stays at 0
     * afterwards, which is why the playing branch of the observer resets it to 1 when it shows the
     * view again.
     */
    private fun hideMiniPlayerWithFadeOut() {
        val fadeOutAnimator = ObjectAnimator.ofFloat(miniPlayerView, "alpha", 1.0f, 0.0f).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    miniPlayerView.visibility = View.GONE
                }
            })
        }
        fadeOutAnimator.start()
    }

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Relies on the service returning its own MusicBinder from onBind; getService hands
            // back the running service instance.
            val binder = service as MusicService.MusicBinder
            musicService = binder.getService() // Artık MusicService'e erişiminiz var.
            isBound = true
            // Hidden on every connect; it reappears only once the observer sees isPlaying become
            // true.
            miniPlayerView.visibility = View.GONE
            // The observer is tied to this activity's lifecycle, and the one of an earlier
            // connection is dropped first. Playing shows the player and cancels any pending hide.
            // Pausing schedules a fade-out after 6000 ms, so a resume within 6 s keeps it on
            // screen.
            musicService.isPlaying.removeObservers(this@MainActivity)
            musicService.isPlaying.observe(this@MainActivity) { isPlaying ->
                updatePlayPauseButton(isPlaying)
                if (isPlaying) {
                    miniPlayerView.visibility = View.VISIBLE
                    miniPlayerView.alpha = 1.0f
                    fadeOutHandler.removeCallbacks(fadeOutRunnable)
                } else {
                    fadeOutHandler.postDelayed(fadeOutRunnable, 6000)
                }
            }
        }

        // Android calls this when the service's process dies unexpectedly, not after
        // unbindService, so onStop clears isBound itself.
        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
        }

        private fun updateUI(playerModel: PlayerModel?) {
            playerModel?.apply {
                Log.d("MainActivitya", "updateUI: ${this.artistName} ${this.image} ")
                songTitleTextView.text = this.songName
                artistNameTextView.text = this.artistName
                albumArtImageView.setImageBitmap(this.image)
            }
        }
    }

    private fun isUrl(imageUrl: String): Boolean {
        return imageUrl.startsWith("http://") || imageUrl.startsWith("https://")
    }

    /**
     * getIdentifier returns 0 when this package has no drawable of that name.
     */
    private fun getDrawableResourceId(context: Context, imageName: String): Int {
        return context.resources.getIdentifier(
            imageName,
            "drawable",
            context.packageName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches from the launch theme before the layout is inflated, so the views are built
        // with Theme_SongCover.
        setTheme(R.style.Theme_SongCover)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // DataStoreManager is referenced as an object here, not constructed.
        dataStoreManager = DataStoreManager


        // Mini player kontrollerini başlatın
        setupPlayPauseButton()


        if (isBound) {
            if (musicService.isPlaying.value == true) {
                Log.d("gercek", "onCreate: ")
                sendCommandToService("PAUSE")
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Writes lastOfferKey only on the first run, as seconds since the epoch; later launches
        // leave the stored value unchanged.
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        if (!sharedPreferences.contains("lastOfferKey")) {
            with(sharedPreferences.edit()) {
                putLong("lastOfferKey", System.currentTimeMillis() / 1000)

                apply()
            }
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Binds the bar to the NavController; the custom listener below then takes over item taps.
        binding.bottomNavigationView.setupWithNavController(navController)

        // This replaces the item listener installed by setupWithNavController. Each tap navigates
        // to its destination above the cover screen, once, and returning true marks the tapped
        // item as selected.
        val tabOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.coverFragment2, false).build()
        // An item id not listed in the when still returns true, so that item becomes selected
        // without any navigation.
        binding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_cover -> navController.navigate(R.id.coverFragment2, null, tabOptions)
                R.id.library -> navController.navigate(R.id.libraryFragment, null, tabOptions)
                R.id.settings -> navController.navigate(R.id.settingsFragment, null, tabOptions)
                R.id.explore -> navController.navigate(R.id.exploreFragment, null, tabOptions)
            }
            true
        }
        // Starts AppsFlyer with the key from string resources and no conversion listener; init
        // must come before start.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_api_key), null, this)
        AppsFlyerLib.getInstance().start(this)

        // Runs on every navigation: the listed flow screens hide the bottom bar, and every other
        // destination shows it again.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            if (destination.id == R.id.paywallFragment || destination.id == R.id.progressFragment ||
                destination.id == R.id.cloneHomeFragment || destination.id == R.id.cloneVoiceFragment ||
                destination.id == R.id.cloneExamplesFragment || destination.id == R.id.cloneVoiceSelectionFragment ||
                destination.id == R.id.recordVoiceFragment || destination.id == R.id.customizeFragment ||
                destination.id == R.id.referFragment ) {

                binding.bottomNavigationView.visibility = View.GONE

            } else {
                binding.bottomNavigationView.visibility = View.VISIBLE
            }

            // Re-checks the matching tab when a destination is reached outside the bar, for
            // example through the subscription redirect or a back press. nullLibraryFragment
            // counts as the library tab, and other destinations leave the checked item as it was.
            when (destination.id) {
                R.id.coverFragment2 -> {
                    binding.bottomNavigationView.menu.findItem(R.id.menu_cover).isChecked = true
                }

                R.id.libraryFragment, R.id.nullLibraryFragment -> {
                    binding.bottomNavigationView.menu.findItem(R.id.library).isChecked = true
                }

                R.id.settingsFragment -> {
                    binding.bottomNavigationView.menu.findItem(R.id.settings).isChecked = true
                }

                R.id.exploreFragment -> {
                    binding.bottomNavigationView.menu.findItem(R.id.explore).isChecked = true
                }

            }
        }
        // collect runs for every emitted value, so each change in subscription status navigates
        // again, to the cover screen or to the paywall. A recreated activity keeps its place: its
        // first value only restates the status.
        lifecycleScope.launch {
            var restored = savedInstanceState != null
            dataStoreManager.getSubscriptionStatusKey(this@MainActivity).collect {
                isSubscribed = it
                Log.d("isSubscribed", isSubscribed.toString())
                // Subscribers go to the cover screen, others to the paywall
                if (restored) {
                    restored = false
                } else if (isSubscribed) {
                    navController.navigate(R.id.coverFragment2)
                } else {
                    navController.navigate(R.id.paywallFragment)
                }
            }
        }
        // These lookups come after the collector is launched but before the service is started and
        // the receivers are registered, so they are set before any of those callbacks can touch
        // them.
        albumArtImageView = findViewById(R.id.mini_player_album_art)
        miniPlayerView = findViewById(R.id.mini_player)
        songTitleTextView = findViewById(R.id.mini_player_song_name)
        artistNameTextView = findViewById(R.id.mini_player_artist_name)

        // Servise bağlanın
        val intent = Intent(this, MusicService::class.java)
        // startService keeps the service alive after onStop's unbindService, while bindService
        // with BIND_AUTO_CREATE delivers onServiceConnected later on the main thread.
        startService(intent)
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)

        // Registered here and unregistered only in onDestroy, so the mini player keeps receiving
        // updates while the activity is stopped.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(songInfoReceiver, IntentFilter("MUSIC_CURRENT_SONG_UPDATE"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(playbackStateReceiver, IntentFilter("PLAYBACK_STATE_CHANGE"))
    }
    override fun onStart() {
        super.onStart()
        // Binds again each time the activity becomes visible, since onStop unbinds it.
        Intent(this, MusicService::class.java).also { intent ->
            bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinds only after a connection has completed. Setting isBound to false afterwards makes
        // play/pause taps ignored until onStart's bind reconnects.
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
    }
    /**
     * Called from the song-info receiver on each broadcast; a null bitmap falls back to the
     * icon_main resource.
     */
    fun updateMiniPlayer(songName: String, artistName: String, albumArt: Bitmap?) {
        songTitleTextView.text = songName
        artistNameTextView.text = artistName

        Log.d("MainActivitya", "updateMiniPlayer: $albumArt  ")

        if (albumArt != null) {
            albumArtImageView.setImageBitmap(null)
            albumArtImageView.setImageBitmap(albumArt)
        } else {
            albumArtImageView.setImageResource(R.drawable.icon_main)
        }
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        // Geçerli fragman library fragman ise coverFragmana navla
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // When the library screen is the current primary navigation fragment, back goes to the
        // cover screen instead of popping the back stack; every other screen uses the default back
        // handling.
        if (navHostFragment.childFragmentManager.primaryNavigationFragment is LibraryFragment) {
            navController.navigate(R.id.coverFragment2)
        } else {
            super.onBackPressed()
        }


    }

    fun updatePlayPauseButton(isPlaying: Boolean) {
        // The button is looked up on every call; true shows the pause icon and false shows the
        // play icon.
        val playPauseButton = findViewById<ImageView>(R.id.mini_player_play_pause)
        if (!isPlaying) {
            playPauseButton.setImageResource(R.drawable.play)
        } else {
            playPauseButton.setImageResource(R.drawable.pause1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation keeps the song playing, and the service may not have connected yet.
        if (!isChangingConfigurations && ::musicService.isInitialized && musicService.isPlaying.value == true) {
            sendCommandToService("PAUSE")
        }
        miniPlayerView.visibility = View.GONE
        // Matches the two registrations made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(songInfoReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStateReceiver)
    }

    // Mini player play/pause butonu için işlev
    private fun setupPlayPauseButton() {
        val playPauseButton = findViewById<ImageView>(R.id.mini_player_play_pause)
        // A null isPlaying value counts as not playing, so a tap then sends PLAY.
        playPauseButton.setOnClickListener {
            // Buttona her tıklandığında servis hazır mı kontrol edin
            if (isBound) {
                // Şu anki oynatma durumunu kontrol edin
                if (musicService.isPlaying.value == true) {
                    // Müzik çalıyorsa servise durdur komutu gönderin
                    sendCommandToService("PAUSE")
                } else {
                    // Müzik durmuşsa servise çalıştır komutu gönderin
                    sendCommandToService("PLAY")
                }
            }
        }
    }

    // Servise komut gönderen yardımcı fonksiyon
    private fun sendCommandToService(command: String) {
        // Sent through LocalBroadcastManager, so only receivers registered for
        // MUSIC_SERVICE_COMMAND in this process get it; with none registered, the command is
        // dropped without an error.
        val intent = Intent("MUSIC_SERVICE_COMMAND")
        intent.putExtra("COMMAND", command)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
