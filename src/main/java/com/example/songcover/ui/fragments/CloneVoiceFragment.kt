/*
 * Runs the screen shown while a cloned voice is made. When its view is created it uploads the
 * recorded audio, with the voice name, image text and ID token, as one multipart request. It then
 * watches the Firestore clone document named by the returned task until isGenerating turns false,
 * and moves to the cover screen. If the request fails, uploadDataAlternative sends the recordings
 * again, read as content URIs. While the user waits, a carousel of songs plays the centred song
 * through one MediaPlayer and the title colour cycles, while the send button stores the FCM token
 * and leaves for the cover screen.
 */
package com.example.songcover.ui.fragments

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.songcover.ui.adapter.SongCloneAdapter
import com.example.songcover.ui.dataStore.ClonePreferences
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.model.UploadResponse
import com.example.songcover.ui.objects.SongRepository
import com.example.songcover.ui.viewModels.SharedAudioViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentCloneVoiceBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiClient

/**
 * The fragment holds a player, a handler loop and a Firestore listener, and each is released in a
 * different callback: onStop, onDestroyView and onDestroy.
 */
class CloneVoiceFragment : Fragment() {
    private lateinit var design: FragmentCloneVoiceBinding
    /**
     * Decides whether the play button pauses or resumes; playSong and resumeSong set it true,
     * pauseSong and stopSong set it false, and each also switches the button icon.
     */
    private var isPlaying = false
    /**
     * The one player for carousel songs; it is null after stopSong or onDestroy, so every use goes
     * through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    private val viewModel: SharedAudioViewModel by activityViewModels()
    private var clonePreferences: ClonePreferences? = null
    /**
     * Non-null only between a successful upload response and the first snapshot that reports
     * isGenerating false.
     */
    private var taskId: Any? = null
    /**
     * Read from the DataStore in onCreateView and only logged in the code shown.
     */
    private var uid: String? = null
    private lateinit var dataStoreManager: DataStoreManager
    /**
     * Index of the carousel item now playing, compared in the select listener so that selecting
     * the same position again does not restart the song.
     */
    private var currentSong: Int? = null
    private val TAG = "CloneVoiceFragment"
    // Runs the title animation while the view stands
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroy can detach the snapshot listener on the clone document.
     */
    private var taskListener: ListenerRegistration? = null
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; a grant fetches and stores the FCM token, and a denial
     * is only logged.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                getTokenAndSendToServer()
            } else {
                Log.d("onNewToken", "Notification permission denied")
            }
        }


    /**
     * Starts all of the screen's work at once: the title animation loop, the uid read, the upload,
     * and the carousel with its player wiring.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        design = FragmentCloneVoiceBinding.inflate(inflater, container, false)
        // ClonePreferences needs a context, so it is built here and not at construction.
        clonePreferences = ClonePreferences(requireContext())
        dataStoreManager= DataStoreManager
        val intervalMillis: Long = 1
        // Each run starts a new colour animation and posts itself again after intervalMillis (1
        // ms), repeating until onDestroyView removes all handler callbacks.
        handler.post(object : Runnable {
            override fun run() {
                val textView = design.title
                colorAnimation(textView)
                handler.postDelayed(this, intervalMillis)
            }
        })


        // Takes the first uid the DataStore flow emits; firstOrNull gives null for an empty flow,
        // and toString then turns that into text.
        lifecycleScope.launch {
            uid = dataStoreManager.getUid(requireContext()).firstOrNull().toString()
            Log.d(TAG, "onCreateView: $uid")
        }
        // Called each time the view is created, with whatever the shared view model holds at that
        // moment.
        uploadData()
        design.sendButton.setOnClickListener {

            // The permission request and the navigation run back to back; the token is fetched and
            // stored later, once the permission result or the token task completes.
            askNotificationPermission()
            // Navigating only from this destination keeps a second tap, or the delayed navigation
            // in the task listener, from using an action that the current destination lacks.
            if (findNavController().currentDestination?.id == R.id.cloneVoiceFragment) {
                findNavController().navigate(
                    R.id.action_cloneVoiceFragment_to_coverFragment2
                )
            }
        }
        val songList = SongRepository.randomSongs


        // A tap only scrolls the item to the centre; the song change comes from the select
        // listener below.
        val adapter = SongCloneAdapter(songList) { index ->
            Log.d(TAG, "onCreateView: ${songList[index].image} ")
            design.carouselRV.smoothScrollToPosition(index)
        }

        design.carouselRV.adapter = adapter
        design.carouselRV.set3DItem(true)
        design.carouselRV.setAlpha(true)
        design.carouselRV.setInfinite(false)
        // Posted so the RecyclerView is laid out before it scrolls; with 7 songs, 7 / 2 = 3
        // centres the fourth item.
        design.carouselRV.post {
            val position = songList.size / 2
            design.carouselRV.smoothScrollToPosition(position)
        }
        design.carouselRV.setItemSelectListener(object : CarouselLayoutManager.OnSelected {
            override fun onItemSelected(position: Int) {
                // Plays only when the selected position differs from the one playing; for example,
                // selecting 2 while 2 plays does nothing.
                if (currentSong == null || currentSong != position) {
                    currentSong = position
                    playSong(songList[position].soundUrl)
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
     * Builds three text parts (name, idToken, imageUrl), each empty when its view model value is
     * null, and one "files" part for each recorded path whose extension is allowed. Paths are read
     * here as plain file paths; a network failure hands over to uploadDataAlternative.
     */
    fun uploadData() {
        val fileService = ApiClient.cloneService

        val vocalName = viewModel.voiceName.value

        val vocalNameBody = vocalName.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
        val idToken = viewModel.idToken.value.orEmpty()

        val idTokenBody = idToken.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageURL = viewModel.voiceImage.value.orEmpty()
        val imageURLBody = imageURL.toRequestBody("text/plain".toMediaTypeOrNull())

        // Compared with the lowercased extension; a file outside the list is logged and dropped,
        // and the rest still go out.
        val allowedExtensions = listOf("wav", "mp3", "m4a")

        val audioParts = viewModel.audioFilePaths.value?.mapNotNull { record ->
            val file = File(record.path)
            val fileExtension = file.extension.lowercase()

            if (fileExtension in allowedExtensions) {
                /**
                 * The MIME type is built from the extension and not read from the file; for
                 * example, "take1.M4A" gives "m4a" and "audio/m4a".
                 */
                val mimeType = "audio/$fileExtension"
                val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
                MultipartBody.Part.createFormData("files", file.name, requestFile)
            } else {
                Log.e("Upload", "Invalid file format: $fileExtension. Allowed formats: $allowedExtensions")
                null
            }
        } ?: emptyList()

        // A null path list, an empty one, or one in which every file was rejected sends no
        // request.
        if (audioParts.isNotEmpty()) {
            val call = fileService.uploadCloneData(
                name = vocalNameBody,
                idToken = idTokenBody,
                imageUrl = imageURLBody,
                files = audioParts
            )

            // On Android, Retrofit runs the request off the main thread and calls back on it. A
            // successful response with a task starts the Firestore watch; a null body or task ends
            // there.
            call.enqueue(object : Callback<UploadResponse> {
                override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                    if (response.isSuccessful) {
                        taskId = response.body()?.task
                        taskId?.let {
                            startListeningForTaskStatus(it)
                        }
                    } else {
                        Log.e("Upload", "Failed: ${response.errorBody()?.string()}")
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    // Retry with the paths treated as content URIs
                    uploadDataAlternative()
                }
            })
        }else{
            Log.d("Upload", "uploadData: audio part is null ")
        }
    }
    /**
     * Watches /users/{uid}/clones/{task} for the signed-in user, and watches nothing when no one
     * is signed in. Each snapshot with a Boolean isGenerating saves that value, and the first
     * false value schedules navigation to the cover screen one second later.
     */
    private fun startListeningForTaskStatus(task: Any) {
        Log.d(TAG, "startListeningForTaskStatus: ${task}")

        val firebaseAuth = FirebaseAuth.getInstance()
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            val userId = currentUser.uid
            if (userId != null) {
                val taskDocumentReference = FirebaseFirestore.getInstance()
                    .document("/users/$userId/clones/$task")
                // Shown once the watch starts, so the user can leave for the cover screen before
                // cloning ends.
                design.sendButton.visibility = View.VISIBLE
                taskListener = taskDocumentReference.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.e("FirestoreListener", "Error listening to task status: ${e.message}")
                        return@addSnapshotListener
                    }

                    if (snapshot != null && snapshot.exists()) {
                        // A missing field or a non-Boolean value ends handling of this snapshot,
                        // so nothing is saved or scheduled.
                        val isGenerating = snapshot.data?.get("isGenerating") as? Boolean ?: return@addSnapshotListener
                        // The cover screen's Create Voice card shows this state.
                        lifecycleScope.launch { clonePreferences?.saveIsGenerating(requireContext(), isGenerating) }
                        // Navigation fires once: clearing taskId here keeps later snapshots from
                        // scheduling it again, whichever carousel song plays.
                        if (!isGenerating && taskId != null) {
                            taskId = null
                            // After the 1000 ms delay, isAdded is checked because the fragment may
                            // have been removed in the meantime, and findNavController would then
                            // fail.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isAdded && findNavController().currentDestination?.id == R.id.cloneVoiceFragment) {
                                    findNavController().navigate(
                                        R.id.action_cloneVoiceFragment_to_coverFragment2
                                    )
                                }
                            }, 1000)
                        }else{
                            Log.d(TAG, "Cloning still in process: $isGenerating")
                        }
                    }
                }
            }

        }
    }


    /**
     * Treats each recorded path as a content URI. The ContentResolver supplies the MIME type,
     * which is mapped to an extension, and the image text comes from the view model.
     */
    fun uploadDataAlternative() {
        val fileService = ApiClient.cloneService

        val vocalName = viewModel.voiceName.value
        val vocalNameBody = vocalName.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())

        val idToken = viewModel.idToken.value.orEmpty()
        val idTokenBody = idToken.toRequestBody("text/plain".toMediaTypeOrNull())
        val imageURL =  viewModel.voiceImage.value.orEmpty()
        val imageURLBody = imageURL.toRequestBody("text/plain".toMediaTypeOrNull())

        Log.d(TAG, "uploadData: imageurl ${imageURLBody}")

        // Maps the type the resolver reports to the extension used for the temp file and for the
        // part's MIME type; for example, "audio/x-wav" gives "wav" and a part typed "audio/wav",
        // and "audio/aac" is sent as "audio/m4a". A null or unlisted type is rejected.
        val allowedExtensions = mapOf(
            "audio/wav" to "wav",
            "audio/x-wav" to "wav",
            "audio/mpeg" to "mp3",
            "audio/mp3" to "mp3",
            "audio/mp4" to "m4a",
            "audio/x-m4a" to "m4a",
            "audio/aac" to "m4a"
        )
        val audioParts = viewModel.audioFilePaths.value?.mapNotNull { record ->
            val uri = Uri.parse(record.path)
            // context is null once the fragment is detached; the resolver and the MIME type are
            // then null too, and every record is rejected as an invalid format.
            val context: Context? = this.context
            val contentResolver = context?.contentResolver

            val mimeType = contentResolver?.getType(uri)
            val fileExtension = allowedExtensions[mimeType]

            if (fileExtension != null) {
                try {
                    // Copy the content into a cache file so it can be sent as a file part
                    val tempFile = File.createTempFile("upload", ".$fileExtension", context?.cacheDir)
                    contentResolver?.openInputStream(uri)?.use { inputStream ->
                        FileOutputStream(tempFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                    // The part is typed from the mapped extension, not from the resolver's
                    // original MIME type.
                    val requestFile = tempFile.asRequestBody("audio/$fileExtension".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("files", tempFile.name, requestFile)
                } catch (e: Exception) {
                    // Any exception, such as a missing source or a failed stream, drops only this
                    // record.
                    Log.e("Upload", "Error processing file: ${e.message}")
                    null
                }
            } else {
                Log.e("Upload", "Invalid file format: $mimeType. Allowed formats: ${allowedExtensions.values}")
                null
            }
        } ?: emptyList()
        if (audioParts.isNotEmpty()) {
            val call = fileService.uploadCloneData(
                name = vocalNameBody,
                idToken = idTokenBody,
                imageUrl = imageURLBody,
                files = audioParts
            )

            call.enqueue(object : Callback<UploadResponse> {
                override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                    if (response.isSuccessful) {
                        taskId = response.body()?.task
                        taskId?.let {
                            startListeningForTaskStatus(it)
                        }
                    } else {
                        Log.e("Upload", "Failed: ${response.errorBody()?.string()}")
                    }
                }

                // There is no further fallback here; a failure is only logged.
                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    Log.e("Upload", "Error: ${t.message}")
                }
            })
        }else{
            Log.d("Upload", "uploadData: audio part is null")
        }
    }

    /**
     * soundUrl is a raw resource id, which MediaPlayer.create prepares synchronously.
     */
    private fun playSong(soundUrl: Int) {
        // Releases the previous player first, so only one song plays and its native resources are
        // freed.
        mediaPlayer?.release()
        // create returns null when the resource cannot be prepared, and the safe call on the next
        // line absorbs that.
        mediaPlayer = MediaPlayer.create(context, soundUrl)
        mediaPlayer?.start()
        isPlaying = true
        design.playButton.setImageResource(R.drawable.pause_purple)
    }

    private fun pauseSong() {
        mediaPlayer?.pause()
        isPlaying = false
        design.playButton.setImageResource(R.drawable.play_purple) // Play ikonunu göster
    }

    /**
     * Continues from the paused position of the same player, since pauseSong keeps the instance.
     */
    private fun resumeSong() {
        mediaPlayer?.start()
        isPlaying = true
        design.playButton.setImageResource(R.drawable.pause_purple) // Pause ikonunu göster
    }
    /**
     * Stops the title animation loop, because the handler outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * mediaPlayer is usually already null here, because onStop releases it first.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The clone's state is followed as long as the screen lives.
        taskListener?.remove()
        mediaPlayer?.release()
        mediaPlayer = null
    }
    override fun onStop() {
        super.onStop()
        // Releases the player rather than pausing it, so going to the background ends playback
        // completely.
        stopSong()
    }
    private fun stopSong() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
        design.playButton.setImageResource(R.drawable.play_purple) // Play ikonunu göster
    }

    /**
     * Fades the text from its current colour to white, then to purple1, over 1100 ms each, 2200 ms
     * in all. The start colour is read at call time, so a later call starts from whatever colour
     * the animations left.
     */
    private fun colorAnimation(textView: TextView) {
        Log.d("animation", "coloranime called ")
        val startColor = textView.currentTextColor
        val colorWhite = ContextCompat.getColor(textView.context, R.color.white)
        val colorPurple1 = ContextCompat.getColor(textView.context, R.color.purple1)


        val animatorToWhite =
            ValueAnimator.ofObject(ArgbEvaluator(), startColor, colorWhite).apply {
                duration = 1100
                addUpdateListener { animator ->
                    textView.setTextColor(animator.animatedValue as Int)
                }
            }

        val animatorToPurple1 =
            ValueAnimator.ofObject(ArgbEvaluator(), colorWhite, colorPurple1).apply {
                duration = 1100
                addUpdateListener { animator ->
                    textView.setTextColor(animator.animatedValue as Int)
                }
            }

        val animatorSet = AnimatorSet().apply {
            playSequentially(animatorToWhite, animatorToPurple1)
        }
        animatorSet.start()
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        Log.d("onNewToken", "askNotificationPermission:1 ")
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the token is
        // fetched and written to Firestore at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With the permission already granted no dialog is shown, and the token is sent at
            // once.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
                ==PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                getTokenAndSendToServer()
            } else if (this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // After one denial the permission is asked for again.
                Log.d("onNewToken", "izin YENIDEN ISTEK ")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Directly ask for the permission
                Log.d("onNewToken", "izin ISTE ")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else{
            // Below API 33 this does the same as getTokenAndSendToServer, inline.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("onNewToken", "Refreshed token received")
                    sendTokenToServer(task.result)
                } else {
                    Log.w("onNewToken", "Fetching FCM registration token failed", task.exception)
                }
            }
        }
    }
    /**
     * Fetches the FCM registration token asynchronously; only a successful fetch reaches
     * sendTokenToServer, and a failure is logged.
     */
    private fun getTokenAndSendToServer() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                Log.d("onNewToken", "Refreshed token received")
                sendTokenToServer(token)

            } else {
                Log.w("onNewToken", "Fetching FCM registration token failed", task.exception)
            }
        }
    }



    /**
     * Writes the token to the fcm field of users/{uid}, and writes nothing when no one is signed
     * in. It reads the document first: an existing one is updated, changing only fcm, and a
     * missing one is created by a merge set that holds fcm alone.
     */
    private fun sendTokenToServer(token: String) {
        val currentUser = FirebaseAuth.getInstance().currentUser ?: return

        val db = FirebaseFirestore.getInstance()
        val userDocRef = db.collection("users").document(currentUser.uid)

        // Update the user document with the FCM token
        userDocRef.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                // Document exists, update the fcm field
                userDocRef.update("fcm", token)
                    .addOnCompleteListener { updateTask ->
                        if (updateTask.isSuccessful) {
                            Log.d("updateUserDocumentWithFCMToken", "Document successfully updated with fcm field.")
                        } else {
                            Log.w("updateUserDocumentWithFCMToken", "Error updating document", updateTask.exception)
                        }
                    }
            } else {
                // Document does not exist, create a new document with the fcm field
                userDocRef.set(hashMapOf("fcm" to token), SetOptions.merge())
                    .addOnCompleteListener { setTask ->
                        if (setTask.isSuccessful) {
                            Log.d("updateUserDocumentWithFCMToken", "Document successfully created with fcm field.")
                        } else {
                            Log.w("updateUserDocumentWithFCMToken", "Error creating document", setTask.exception)
                        }
                    }
            }
        }.addOnFailureListener { exception ->
            Log.w("updateUserDocumentWithFCMToken", "Error getting document", exception)
        }
        // Logged as soon as the read is started, before any write has finished.
        Log.d("onNewToken", "Token sent to server")
    }
}
