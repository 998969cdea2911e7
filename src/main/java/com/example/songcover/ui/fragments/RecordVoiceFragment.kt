/*
 * Drives a MediaRecorder that writes AAC in MPEG-4 to a new cache file; a non-null recorder means
 * a take is under way. A main-thread ticker redraws the elapsed time each second while recording.
 * Stop fixes the final length, and submit appends the path, length and file size to the
 * activity-scoped list that the selection screen observes.
 */
package com.example.songcover.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.example.songcover.ui.model.AudioRecord
import com.example.songcover.ui.viewModels.SharedAudioViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentRecordVoiceBinding
import java.io.File

/**
 * Records one take with the microphone: the micro button starts and stops (asking for the microphone
 * first, and recording once it is granted), the duration runs meanwhile, cancel drops the take and
 * submit hands it to the selection screen.
 */
class RecordVoiceFragment : Fragment() {
    private lateinit var design: FragmentRecordVoiceBinding
    private val viewModel: SharedAudioViewModel by activityViewModels()
    private var recorder: MediaRecorder? = null
    /**
     * The file last started, kept after stopping so that cancel can delete it or submit can add
     * it.
     */
    private var take: File? = null
    private var startedAt = 0L
    /**
     * Length of the last finished take in milliseconds; it is set only when a running recorder is
     * stopped.
     */
    private var duration = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val askMicrophone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) start()
    }
    private val ticker = object : Runnable {
        override fun run() {
            // Shows the time since startedAt and posts itself again a second later, until stop
            // removes it.
            showDuration(SystemClock.elapsedRealtime() - startedAt)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentRecordVoiceBinding.inflate(inflater, container, false)
        showDuration(0)
        design.microBtn.setOnClickListener {
            when {
                recorder != null -> stop()
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED -> start()
                else -> askMicrophone.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        design.cancelRecord.setOnClickListener {
            stop()
            // stop() runs first, so the recorder has let go of the file before it is deleted.
            take?.delete()
            take = null
            findNavController().navigate(R.id.action_recordVoiceFragment_to_cloneVoiceSelectionFragment)
        }
        design.submitButton.setOnClickListener {
            stop()
            // If nothing was recorded there is no file and nothing is added; the duration used is
            // the one stop() just computed.
            take?.let { file ->
                viewModel.audioFilePaths.value = (viewModel.audioFilePaths.value.orEmpty() + AudioRecord(file.path, duration, file.length())).toMutableList()
            }
            findNavController().navigate(R.id.action_recordVoiceFragment_to_cloneVoiceSelectionFragment)
        }
        design.backBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        return design.root
    }

    private fun start() {
        val file = File(requireContext().cacheDir, "take_${System.currentTimeMillis()}.m4a").apply { createNewFile() }
        // MediaRecorder needs its setters in this order: source, format, encoder, output, then
        // prepare before start.
        recorder = MediaRecorder(requireContext()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
        take = file
        startedAt = SystemClock.elapsedRealtime()
        design.microImg.setImageResource(R.drawable.circle_pause)
        // Posting at once shows 00:00 straight away instead of a second later.
        handler.post(ticker)
    }

    private fun stop() {
        recorder?.let {
            it.stop()
            it.release()
            // Example: a take started at elapsed 10000 and stopped at 83500 lasts 73500 ms and
            // shows as 01:13.
            duration = SystemClock.elapsedRealtime() - startedAt
            showDuration(duration)
        }
        recorder = null
        handler.removeCallbacks(ticker)
        design.microImg.setImageResource(R.drawable.micro)
    }

    private fun showDuration(millis: Long) {
        design.recordingDuration.text = String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the screen frees the recorder without adding the take to the list.
        recorder?.release()
        recorder = null
        handler.removeCallbacks(ticker)
    }
}
