/*
 * Waits until a song and a voice have both been chosen in the activity-scoped BoardingViewModel.
 * It then looks up the predefined cover whose song and artist names both match, stores it with
 * selectItem, and after a delay moves the activity's ViewPager2 to page 3. Either observer can
 * complete the pair, so the two choices may arrive in any order.
 */
package com.example.songcover.ui.screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.songcover.ui.model.PredefinedCovers
import com.example.songcover.ui.viewModels.BoardingViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentLoadingBinding

class LoadingFragment : Fragment() {
    private lateinit var design: FragmentLoadingBinding
    private var viewPager: ViewPager2? = null

    /**
     * Scoped to the activity, so selections made on other pages reach this fragment.
     */
    private val boardingViewModel: BoardingViewModel by activityViewModels()

    /**
     * An empty value means not yet chosen; findMatchingCover does nothing until both names are
     * set.
     */
    private var songName: String = ""
    private var artistName: String = ""
    /**
     * Runs the delayed page change on the main thread. Its pending posts are dropped in
     * onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        design = FragmentLoadingBinding.inflate(inflater, container, false)
        viewPager = activity?.findViewById(R.id.viewPager)
        // LiveData also delivers an already-set value when the view lifecycle starts, so earlier
        // choices are picked up.
        boardingViewModel.selectedSong.observe(viewLifecycleOwner) {
            songName = it.name
            findMatchingCover()
        }
        boardingViewModel.selectedVoice.observe(viewLifecycleOwner) {
            artistName = it.artistName
            findMatchingCover()
        }

        return design.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps a pending page change from firing after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    private fun findMatchingCover() {
        if (songName.isNotEmpty() && artistName.isNotEmpty()) {
            // Uses exact equality on both names and takes the first match, or null if there is
            // none.
            val matchingCover =
                PredefinedCovers.covers.find { it.artistName == artistName && it.songName == songName }

            if (matchingCover != null) {
                boardingViewModel.selectItem(matchingCover)
                // Waits 4000 ms on the main looper, then moves the pager to page index 3; a new
                // choice starts the wait again.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    viewPager?.currentItem = 3
                }, 4000)

            } else {
                // When nothing matches, no item is selected and the pager does not move.
                Log.d("aTAG", "No matching cover found")
            }
        }
    }

}
