/*
 * Runs the first onboarding page, which shows a 3D carousel of three sample covers, each tied to a
 * bundled raw audio clip. Selecting a carousel item plays that clip through a single MediaPlayer,
 * replacing any earlier one. The play button pauses or resumes it. The next button pauses playback
 * and moves the host activity's ViewPager2 to page 1. The mediaPlayer, currentSong and isPlaying
 * fields hold the playback state that the listeners and the play, pause and resume helpers share.
 */
package com.example.songcover.ui.screens

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.example.songcover.ui.adapter.SongsListAdapter
import com.example.songcover.ui.model.CoverAnimation
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentFirstBoardingBinding

class FirstBoardingFragment : Fragment() {
    /**
     * Set in onCreateView, so the play, pause and resume helpers may only run after the view has
     * been inflated.
     */
    private lateinit var design: FragmentFirstBoardingBinding
    /**
     * Holds at most one player; playSong releases the old one before creating the next.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Carousel index of the last item played; it stays null until the first selection, so that
     * first selection always plays.
     */
    private var currentSong: Int? = null
    /**
     * Mirrors the last play or pause request and decides both the play button's action and its
     * icon.
     */
    private var isPlaying = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        design = FragmentFirstBoardingBinding.inflate(inflater, container, false)

        // Looked up once in the host activity; it is null if the fragment is detached or the
        // activity layout has no viewPager.
        val viewPager: ViewPager2? = activity?.findViewById(R.id.viewPager)

        // When button clicked, directs to next fragment
        design.button.setOnClickListener {
            Log.d("onclickde first", "onCreateView: ")
            // Pausing first keeps the clip from playing on under the next page.
            if (isPlaying) {
                pauseSong()
            }
            if (viewPager != null) {
                Log.d("onclickde first", "1")
                viewPager.currentItem = 1
            } else {
                Log.d("onclickde first", "ViewPager is null")
            }
        }

        val carouselRecyclerView = design.carouselRV
        val itemList = ArrayList<CoverAnimation>()

        itemList.add(
            CoverAnimation(
                "27",
                "Ballad",
                R.drawable.anim11,
                "Ballad",
                R.raw.spongebob_im_blue
            )
        )

        itemList.add(
            CoverAnimation(
                "28",
                "Rock Style",
                R.drawable.anim22,
                "Rock Style",
                R.raw.sheldon_plankton_beggin
            )
        )
        itemList.add(
            CoverAnimation(
                "29",
                "Master Spice",
                R.drawable.anim33,
                "Master Spice",
                R.raw.freddie_mercury_take_me_to_church
            )
        )

        // A click on an item only scrolls the carousel to it; playback is started only in the
        // item-select listener.
        val adapter =
            SongsListAdapter(itemList) { position ->
                carouselRecyclerView.smoothScrollToPosition(
                    position
                )
            }
        carouselRecyclerView.adapter = adapter

        carouselRecyclerView.set3DItem(true)
        carouselRecyclerView.setAlpha(true)
        carouselRecyclerView.setInfinite(false)
        // Posting defers the scroll until after layout. With three items, the middle position is 3
        // / 2 = 1, the second cover.
        carouselRecyclerView.post {
            val middlePosition = itemList.size / 2
            carouselRecyclerView.smoothScrollToPosition(middlePosition)
        }
        carouselRecyclerView.setItemSelectListener(object : CarouselLayoutManager.OnSelected {
            override fun onItemSelected(position: Int) {
                // Re-selecting the item already chosen leaves playback alone instead of restarting
                // the clip.
                if (currentSong != position) {
                    currentSong = position
                    playSong(itemList[position].soundUrl)
                }
            }
        })

        // Set up the play/pause button
        design.playButton.setOnClickListener {
            if (isPlaying) {
                pauseSong()
            } else {
                resumeSong()
            }
        }
        return design.root
    }

    private fun playSong(soundUrl: Int) {
        // Releasing first keeps only one player holding audio resources.
        mediaPlayer?.release() // Release any existing MediaPlayer
        // MediaPlayer.create returns null if the resource can't be prepared; start is then
        // skipped, and resume and pause do nothing.
        mediaPlayer = MediaPlayer.create(context, soundUrl)?.apply {
            start()
        }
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

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the fragment is destroyed; the field itself is not cleared.
        mediaPlayer?.release()
    }
}
