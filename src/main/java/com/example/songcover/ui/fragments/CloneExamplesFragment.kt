/*
 * Wires four play buttons to four bundled clips through one player and a record of which button is
 * playing. Starting a clip always stops the current one first. Completion, a second tap on the
 * same button and the end of the view all go through stop().
 */
package com.example.songcover.ui.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentCloneExamplesBinding

/**
 * Good and bad examples of a voice take, each played with its own seek bar; one plays at a time.
 */
class CloneExamplesFragment : Fragment() {
    private lateinit var design: FragmentCloneExamplesBinding
    private var player: MediaPlayer? = null
    private var playing: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentCloneExamplesBinding.inflate(inflater, container, false)
        example(design.playBtn1, design.seekbar1, R.raw.good_exp_1)
        example(design.playBtn2, design.seekbar2, R.raw.good_exp_2)
        example(design.playBtn3, design.seekbar3, R.raw.bad_exp_1)
        example(design.playBtn4, design.seekbar4, R.raw.bad_exp_2)
        design.backBtn.setOnClickListener {
            findNavController().navigate(CloneExamplesFragmentDirections.actionCloneExamplesFragmentToCloneHomeFragment())
        }
        design.continueButton.setOnClickListener {
            findNavController().navigate(CloneExamplesFragmentDirections.actionCloneExamplesFragmentToCloneVoiceSelectionFragment())
        }
        return design.root
    }

    /**
     * The button and bar are captured per clip, so each bar can seek only its own clip, and only
     * while that clip is playing.
     */
    private fun example(button: ImageView, seekBar: SeekBar, sound: Int) {
        button.setOnClickListener {
            // This is read before stop(), which clears playing, so a tap on the playing button
            // only stops it and a tap on any other button swaps clips.
            val again = playing == button
            stop()
            if (!again) {
                player = MediaPlayer.create(requireContext(), sound)?.apply {
                    // The bar's range is the clip's length in milliseconds, and playback begins
                    // wherever the bar already sits.
                    seekBar.max = duration
                    seekTo(seekBar.progress)
                    setOnCompletionListener { stop() }
                    start()
                }
                playing = button
                button.setImageResource(R.drawable.pause_purple)
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && playing == button) player?.seekTo(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
    }

    /**
     * Frees the player and puts the play icon back on the button that was playing; with nothing
     * playing it does nothing.
     */
    private fun stop() {
        player?.release()
        player = null
        playing?.setImageResource(R.drawable.play_purple)
        playing = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stop()
    }
}
