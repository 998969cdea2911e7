/*
 * Shows the wait screen while a song cover is being made, and lets the user play sample songs from
 * a carousel in the meantime. On view creation it binds to MusicService and pauses its playback if
 * it is running, sends the SongCreated request through ApiClient, and reads the stored uid from
 * DataStoreManager in a coroutine. A successful response starts a Firestore listener on the new
 * library document, and a status of "4/4" navigates to the player; an error response or a
 * connection failure shows a toast and returns to the cover screen after two seconds. The send
 * button stores the FCM token on the user's Firestore document and opens the library. Every
 * view-bound resource (handler loop, Firestore listener, service binding) is released in
 * onDestroyView, and the MediaPlayer is released in onStop and onDestroy.
 */
package com.example.songcover.ui.fragments

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavController

import com.example.songcover.ui.MusicService
import com.example.songcover.ui.adapter.SongCloneAdapter
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.model.SongCreated
import com.example.songcover.ui.model.UserLibrary
import com.example.songcover.ui.objects.SongRepository
import com.example.songcover.ui.retrofit.ApiResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentProgressBinding

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import unnamed.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgressFragment : Fragment() {

    /**
     * View binding inflated in onCreateView; the network, Firestore and animation callbacks all
     * reach the views through it.
     */
    private lateinit var design: FragmentProgressBinding
    private lateinit var navController: NavController
    private lateinit var dataStoreManager: DataStoreManager
    /**
     * Filled asynchronously from DataStore and read later by the API response callback; null until
     * that read finishes.
     */
    private var uid: String? = null

    /**
     * Set and cleared only by serviceConnection; isBound mirrors whether a service reference is
     * held.
     */
    private var musicService: MusicService? = null
    private var isBound = false

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Drives the play button toggle and icon; playSong, pauseSong, resumeSong and stopSong each
     * update it together with the icon.
     */
    private var isPlaying = false

    /**
     * Carousel position last played; null before the first selection, so the first selection
     * always starts playback.
     */
    private var currentSong: Int? = null

    // Keeps re-running the title color animation while the view stands
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can detach the Firestore snapshot listener started by
     * observeStatusChanges.
     */
    private var statusListener: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        design = FragmentProgressBinding.inflate(inflater, container, false)
        navController = findNavController()

        // Lazy delegate over the fragment's navigation arguments; requestSong is the payload sent
        // to the cover API below.
        val args: ProgressFragmentArgs by navArgs()

        // BIND_AUTO_CREATE creates MusicService if it isn't running. The binding is made on the
        // activity, not on the fragment, and undone with the view.
        Intent(requireContext(), MusicService::class.java).also { intent ->
            requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }

        dataStoreManager = DataStoreManager

        // Each run starts a new colorAnimation on the title and reposts itself one millisecond
        // later; the loop only stops when onDestroyView clears this handler's queue.
        handler.post(object : Runnable {
            override fun run() {
                colorAnimation(design.title)
                handler.postDelayed(this, 1)
            }
        })

        // The navigation runs right after the permission request or token fetch is started,
        // without waiting for its result.
        design.sendButton.setOnClickListener {
            askNotificationPermission()
            findNavController().navigate(R.id.action_progressFragment_to_libraryFragment)
        }

        // The request goes out before the uid read below begins, so the response callback only
        // sees a uid if that read has already completed.
        makeCreateCoverApiCall(args.requestSong)

        // lifecycleScope ties the coroutine to the fragment; firstOrNull takes one emitted value
        // and stops collecting, giving null if the flow completes empty.
        lifecycleScope.launch {
            uid = dataStoreManager.getUid(requireContext()).firstOrNull()
        }

        val mockSongs = SongRepository.randomSongs
        // Tapping an item scrolls the carousel to it, and the resulting selection callback below
        // is what starts playback.
        val adapter = SongCloneAdapter(mockSongs) { position ->
            design.carouselRV.smoothScrollToPosition(position)
        }
        design.carouselRV.adapter = adapter

        design.carouselRV.set3DItem(true)
        design.carouselRV.setAlpha(true)
        design.carouselRV.setInfinite(false)
        // Posted so the scroll runs after the RecyclerView has been laid out; with 5 songs it
        // targets 5 / 2 = 2, the third item, and with 4 songs also index 2.
        design.carouselRV.post {
            val middlePosition = mockSongs.size / 2
            design.carouselRV.smoothScrollToPosition(middlePosition)
        }

        design.carouselRV.setItemSelectListener(object : CarouselLayoutManager.OnSelected {
            override fun onItemSelected(position: Int) {
                // Selection can be reported again for the same position, and this check keeps the
                // current song from restarting.
                if (currentSong != position) {
                    currentSong = position
                    playSong(mockSongs[position].soundUrl)
                }
            }
        })

        design.playButton.setOnClickListener {
            if (isPlaying) {
                pauseSong()
            } else {
                resumeSong()
            }
        }

        return design.root
    }

    /**
     * enqueue runs the request off the main thread, and Retrofit on Android delivers both
     * callbacks on the main thread, which lets them touch views and navigation directly.
     */
    private fun makeCreateCoverApiCall(createSongRequest: SongCreated) {
        Log.d("aaaprogress", createSongRequest.model_name)
        val call: Call<ApiResponse> = ApiClient.apiService.createCover(createSongRequest)

        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                // Shown for any HTTP response, successful or not, but not on a connection failure.
                design.sendButton.visibility = View.VISIBLE
                if (response.isSuccessful) {
                    val apiResponse: ApiResponse? = response.body()
                    val documentId: String = apiResponse?.id.toString()
                    // The status listener is attached only if uid was already read; otherwise no
                    // progress tracking starts for this request.
                    uid?.let { observeStatusChanges(it, documentId) }
                } else {
                    val errorBody = response.errorBody()?.string()
                    Log.e("API Response Failed", "Failed: $errorBody")
                    Log.e("API Response Error Body", errorBody ?: "No error body")
                    Log.e("API Response Code", response.code().toString())
                    Log.e("API Response Message", response.message())

                    // Each listed HTTP status gets its own message; any other code falls to the
                    // generic text, for example 404 gives "An unknown error occurred. Error code:
                    // 404".
                    val errorMessage = when (response.code()) {
                        400 -> "Invalid YouTube URL"
                        500 -> "Server error. Please try again later."
                        503 -> "You can only process a total of 2 tasks at the same time"
                        501 -> "Video duration is longer than 7 minutes"
                        506 -> "User doesn't have enough tokens left"
                        401 -> "Unauthorized access. Please log in again."
                        else -> "An unknown error occurred. Error code: ${response.code()}"
                    }
                    Toast.makeText(design.root.context, errorMessage, Toast.LENGTH_LONG).show()

                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        // The delayed check skips navigation if the user has already left this
                        // screen, since the action is defined from progressFragment and cannot be
                        // started from another destination.
                        if (navController.currentDestination?.id == R.id.progressFragment) {
                            findNavController().navigate(R.id.action_progressFragment_to_coverFragment2)
                        }
                    }
                    handler.postDelayed(runnable, 2000)
                }
            }

            // Reached for transport or conversion errors, where no HTTP status exists, so only the
            // generic connection message is shown.
            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                Log.e("API Response Failed", "Error: ${t.message}")
                Toast.makeText(design.root.context, "Connection error. Please check your internet connection.", Toast.LENGTH_LONG).show()

                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    if (navController.currentDestination?.id == R.id.progressFragment) {
                        findNavController().navigate(R.id.action_progressFragment_to_coverFragment2)
                    }
                }
                handler.postDelayed(runnable, 2000)
            }
        })
    }

    /**
     * Listens to users/{userId}/library/{documentId}; the listener fires once with the current
     * state and again on each change, until statusListener is removed in onDestroyView.
     */
    private fun observeStatusChanges(userId: String, documentId: String) {
        val db = FirebaseFirestore.getInstance()
        val docRef = db.collection("users").document(userId).collection("library").document(documentId)

        Log.d("API Response", "Observing document: users/$userId/library/$documentId")

        statusListener = docRef.addSnapshotListener { snapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->
            if (e != null) {
                Log.w("API Response", "Listen failed.", e)
                return@addSnapshotListener
            }

            // A document that does not exist yet, for example before the server writes it, is only
            // logged, and the listener keeps waiting for later snapshots.
            if (snapshot != null && snapshot.exists()) {
                // Maps the document fields onto UserLibrary; any status other than "4/4" is logged
                // and otherwise ignored.
                val userLibrary = snapshot.toObject(UserLibrary::class.java)
                Log.d("API Response", "DocumentSnapshot data: ${snapshot.data}")
                if (userLibrary != null) {
                    Log.d("API Response", "Current status: ${userLibrary.status}")

                    // "4/4" marks the cover as finished
                    if (userLibrary.status == "4/4") {
                        navigateToPlayerFragment(userLibrary)
                    }
                }
            } else {
                Log.d("API Response", "Document does not exist or snapshot is null")
            }
        }
    }

    /**
     * The listener can report "4/4" more than once; after the first navigation the current
     * destination is no longer progressFragment, so later calls do nothing, and any navigation
     * exception is logged.
     */
    private fun navigateToPlayerFragment(library: UserLibrary) {
        try {
            val action = ProgressFragmentDirections.actionProgressFragmentToFirstPlayerFragment(library)
            if (navController.currentDestination?.id == R.id.progressFragment) {
                navController.navigate(action)
            }
        } catch (e: Exception) {
            Log.e("NavigationError", "Failed to navigate: ${e.message}")
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the created state; a grant leads to the token upload, and a
     * denial is only logged.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                getTokenAndSendToServer()
            } else {
                Log.d("onNewToken", "Notification permission denied")
            }
        }

    private fun askNotificationPermission() {
        Log.d("onNewToken", "askNotificationPermission:1 ")
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the token is
        // fetched and passed to sendTokenToServer at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Already granted goes straight to the token; the rationale and first-ask branches
            // launch the same request and differ only in their log line.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                getTokenAndSendToServer()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Log.d("onNewToken", "izin YENIDEN ISTEK ")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                Log.d("onNewToken", "izin ISTE ")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Same token fetch as getTokenAndSendToServer, done inline for devices that need no
            // runtime permission.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    Log.d("onNewToken", "Refreshed token: $token")
                    sendTokenToServer(token)
                } else {
                    Log.w("onNewToken", "Fetching FCM registration token failed", task.exception)
                }
            }
        }
    }

    /**
     * Fetches the FCM registration token asynchronously and forwards it only when the task
     * succeeds; failures are logged.
     */
    private fun getTokenAndSendToServer() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                Log.d("onNewToken", "Refreshed token: $token")
                sendTokenToServer(token)
            } else {
                Log.w("onNewToken", "Fetching FCM registration token failed", task.exception)
            }
        }
    }

    private fun sendTokenToServer(token: String) {
        // With no signed-in Firebase user the token is not stored anywhere.
        val user = FirebaseAuth.getInstance().currentUser ?: return

        val db = FirebaseFirestore.getInstance()
        val userDocRef = db.collection("users").document(user.uid)

        // update fails on a missing document, so an existing document only has its fcm field
        // updated, while a missing one is created by a merge set that writes only fcm.
        userDocRef.get().addOnSuccessListener { documentSnapshot ->
            if (documentSnapshot != null && documentSnapshot.exists()) {
                userDocRef.update("fcm", token)
                    .addOnCompleteListener { updateTask ->
                        if (updateTask.isSuccessful) {
                            Log.d("updateUserDocumentWithFCMToken", "Document successfully updated with fcm field.")
                        } else {
                            Log.w("updateUserDocumentWithFCMToken", "Error updating document", updateTask.exception)
                        }
                    }
            } else {
                val userData = hashMapOf(
                    "fcm" to token
                )
                userDocRef.set(userData, SetOptions.merge())
                    .addOnCompleteListener { setTask ->
                        if (setTask.isSuccessful) {
                            Log.d("updateUserDocumentWithFCMToken", "Document successfully created with fcm field.")
                        } else {
                            Log.w("updateUserDocumentWithFCMToken", "Error creating document", setTask.exception)
                        }
                    }
            }
        }.addOnFailureListener { e ->
            Log.w("updateUserDocumentWithFCMToken", "Error getting document", e)
        }
        // Logged as soon as the Firestore read is started, before the read or any write has
        // finished.
        Log.d("onNewToken", "Token sent to server: $token")
    }


    /**
     * soundUrl is a resource id for MediaPlayer.create; the previous player is released first so
     * only one player exists at a time.
     */
    private fun playSong(soundUrl: Int) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, soundUrl)
        mediaPlayer?.start()
        isPlaying = true
        design.playButton.setImageResource(R.drawable.pause_purple)
    }

    private fun pauseSong() {
        mediaPlayer?.pause()
        isPlaying = false
        design.playButton.setImageResource(R.drawable.play_purple)
    }

    private fun resumeSong() {
        mediaPlayer?.start()
        isPlaying = true
        design.playButton.setImageResource(R.drawable.pause_purple)
    }

    /**
     * Clears only the runnables on the handler field, which ends the title animation loop, then
     * detaches the Firestore listener and undoes the service binding made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        statusListener?.remove()
        requireActivity().unbindService(serviceConnection)
    }

    /**
     * Covers the case where the view is torn down without onStop having released the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Playback ends whenever the fragment stops being visible; the player is released, so a later
     * selection creates a new one.
     */
    override fun onStop() {
        super.onStop()
        stopSong()
    }

    private fun stopSong() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
        design.playButton.setImageResource(R.drawable.play_purple)
    }

    /**
     * Builds a two-step color cycle: current color to white over 1100 ms, then white to purple1
     * over 1100 ms, 2200 ms in all; colorFrom is read at call time, so each cycle starts from
     * whatever color the title shows then.
     */
    private fun colorAnimation(textView: TextView) {
        val colorFrom = textView.currentTextColor
        val colorTo = ContextCompat.getColor(textView.context, R.color.purple1)
        val colorWhite = ContextCompat.getColor(textView.context, R.color.white)

        val animatorToWhite = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorWhite)
        animatorToWhite.duration = 1100
        animatorToWhite.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
        }

        val animatorToPurple = ValueAnimator.ofObject(ArgbEvaluator(), colorWhite, colorTo)
        animatorToPurple.duration = 1100
        animatorToPurple.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
        }

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animatorToWhite, animatorToPurple)
        animatorSet.start()
    }

    /**
     * The binder is cast to MusicService.MusicBinder to get the service instance; if the service
     * reports it is playing, a PAUSE command is broadcast so its audio stops while this screen is
     * open.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as MusicService.MusicBinder
            musicService = binder.getService()
            isBound = true

            if (musicService?.isPlaying?.value == true) {
                sendCommandToService("PAUSE")
            }
        }

        // Android calls this when the service connection is lost unexpectedly, not after
        // unbindService, so the fields are reset only in that case.
        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
            musicService = null
        }
    }

    /**
     * Sent through LocalBroadcastManager with action "MUSIC_SERVICE_COMMAND" and the command in
     * the "COMMAND" extra, so it reaches only receivers in this app process registered for that
     * action.
     */
    private fun sendCommandToService(command: String) {
        val intent = Intent("MUSIC_SERVICE_COMMAND")
        intent.putExtra("COMMAND", command)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }
}
