/*
 * Shows the clone's takes from the activity-scoped view model, which the record screen and this
 * screen's upload both append to. Every new list rebuilds the adapter and the totals. Uploads are
 * copied into the cache and measured before they join the list. The buttons lead on to recording,
 * customizing, the examples or the cover screen.
 */
package com.example.songcover.ui.fragments

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.songcover.ui.adapter.RecordedVoicesAdapter
import com.example.songcover.ui.model.AudioRecord
import com.example.songcover.ui.viewModels.SharedAudioViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentCloneVoiceSelectionBinding
import java.io.File

/**
 * The takes of a clone: recorded on the next screen or uploaded from a file. Their total length is
 * shown against the minute the screen asks for; continue needs at least one take.
 */
class CloneVoiceSelectionFragment : Fragment() {
    private lateinit var design: FragmentCloneVoiceSelectionBinding
    /**
     * Scoped to the activity, so the takes survive moving between the clone screens.
     */
    private val viewModel: SharedAudioViewModel by activityViewModels()

    private val pickAudio = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { addUpload(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentCloneVoiceSelectionBinding.inflate(inflater, container, false)
        design.rvVoices.layoutManager = LinearLayoutManager(requireContext())
        design.seekbar.max = MINUTE_MS.toInt()
        // Each emission swaps in a fresh adapter; deleting sets a filtered copy without every take
        // equal to the tapped one, which fires this observer again and redraws the screen.
        viewModel.audioFilePaths.observe(viewLifecycleOwner) { takes ->
            design.rvVoices.adapter = RecordedVoicesAdapter(takes) { take ->
                viewModel.audioFilePaths.value = takes.filter { it != take }.toMutableList()
            }
            // Example: takes of 40000 and 35500 ms make 75500, so the bar stops at its 60000
            // maximum and the text reads 01:15 / 01:00.
            val total = takes.sumOf { it.duration }
            design.seekbar.progress = total.coerceAtMost(MINUTE_MS).toInt()
            design.minutes.text = String.format("%02d:%02d / 01:00", total / MINUTE_MS, total / 1000 % 60)
            design.continueButton.isEnabled = takes.isNotEmpty()
        }
        design.recordBtn.setOnClickListener {
            findNavController().navigate(CloneVoiceSelectionFragmentDirections.actionCloneVoiceSelectionFragmentToRecordVoiceFragment())
        }
        design.uploadBtn.setOnClickListener { pickAudio.launch("audio/*") }
        design.continueButton.setOnClickListener {
            findNavController().navigate(CloneVoiceSelectionFragmentDirections.actionCloneVoiceSelectionFragmentToCustomizeFragment())
        }
        design.backBtn.setOnClickListener {
            findNavController().navigate(CloneVoiceSelectionFragmentDirections.actionCloneVoiceSelectionFragmentToCloneExamplesFragment())
        }
        design.closeBtn.setOnClickListener { findNavController().navigate(R.id.coverFragment2) }
        return design.root
    }

    /** Copies the chosen file into the cache, under the extension of its type, as one more take. */
    private fun addUpload(uri: Uri) {
        val resolver = requireContext().contentResolver
        // An unknown type gives no extension, and the file name then ends in .audio.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "audio"
        // The time-stamped name keeps uploads apart in the cache.
        val file = File(requireContext().cacheDir, "upload_${System.currentTimeMillis()}.$extension")
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // A file the retriever can't read, or one with no duration entry, counts as 0 ms instead
        // of failing the upload.
        val duration = try {
            MediaMetadataRetriever().run {
                setDataSource(file.path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong().also { release() }
            }
        } catch (e: RuntimeException) {
            null
        } ?: 0L
        // A new list is set rather than the old one changed, so LiveData notifies its observers.
        viewModel.audioFilePaths.value = (viewModel.audioFilePaths.value.orEmpty() + AudioRecord(file.path, duration, file.length())).toMutableList()
    }

    private companion object {
        /**
         * One minute in milliseconds: the bar's maximum and the divisor for the minutes shown.
         */
        const val MINUTE_MS = 60_000L
    }
}
