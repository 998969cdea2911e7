/*
 * Creates one ExoPlayer per view. Whenever the activity-wide BoardingViewModel publishes a
 * selected cover, it fills in the picture and names and starts that cover's sound. The play button
 * toggles the same player. Continue saves the onboarding flag, opens MainActivity and finishes
 * this activity. onDestroyView releases the player and nulls it, so every later player?. call does
 * nothing.
 */
package com.example.songcover.ui.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.example.songcover.ui.MainActivity
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.viewModels.BoardingViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentListenBoardingBinding
import kotlinx.coroutines.launch

/**
 * The walkthrough's last page (index 3): plays the sample cover that the loading page selected,
 * then marks the walkthrough as done and leads into the app proper. The covers' media host is
 * the `singai.media.url` setting when one is given.
 */
class ListenBoardingFragment : Fragment() {
    private lateinit var design: FragmentListenBoardingBinding
    /**
     * activityViewModels shares one instance across the walkthrough's pages; this is how the cover
     * chosen on the loading page reaches this page.
     */
    private val boardingViewModel: BoardingViewModel by activityViewModels()
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentListenBoardingBinding.inflate(inflater, container, false)
        player = ExoPlayer.Builder(requireContext()).build()

        boardingViewModel.selectedItem.observe(viewLifecycleOwner) { cover ->
            design.voiceImg.setImageResource(cover.image)
            design.artistName.text = cover.artistName
            design.songName.text = cover.songName
            val url = cover.soundUrl.replace(MEDIA_HOST, System.getProperty("singai.media.url", MEDIA_HOST))
            // Each new selection replaces the current item and starts from its beginning, so the
            // observer firing again restarts playback.
            player?.setMediaItem(MediaItem.fromUri(url))
            player?.prepare()
            player?.play()
        }

        design.playButton.setOnClickListener {
            player?.let { if (it.isPlaying) it.pause() else it.play() }
            // The icon is picked after the toggle, from playWhenReady: the pause icon while
            // playing, the play icon once paused.
            design.playButton.setImageResource(if (player?.playWhenReady == true) R.drawable.pause_purple else R.drawable.play_purple)
        }

        design.continueButton.setOnClickListener {
            // The walkthrough is done: later starts go straight to MainActivity.
            lifecycleScope.launch {
                DataStoreManager.saveOnboardingDone(requireContext())
                startActivity(Intent(requireContext(), MainActivity::class.java))
                // Finishing this activity keeps it out of the back stack, so Back from
                // MainActivity does not reopen the walkthrough.
                requireActivity().finish()
            }
        }
        return design.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released here rather than in onDestroy, because onCreateView builds a
        // fresh one each time the view is recreated.
        player?.release()
        player = null
    }

    private companion object {
        const val MEDIA_HOST = "https://media.example/"
    }
}
