/*
 * Builds a two-step onboarding screen shown inside the host activity's ViewPager2. The first step
 * is a vertical list of songs and the second is a three-column grid of voices, and both lists are
 * hardcoded in onCreateView. Item clicks come back through the two adapter listener interfaces
 * this fragment implements. Each click updates the preview views and records the choice in a
 * BoardingViewModel scoped to the activity. The song step's button swaps the visible views to the
 * voice step, and the voice step's button turns the pager to page index 2.
 */
package com.example.songcover.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.songcover.ui.adapter.SongOnboardingAdapter
import com.example.songcover.ui.adapter.VoiceOnboardingAdapter
import com.example.songcover.ui.model.SongOnboarding
import com.example.songcover.ui.model.VoiceOnboarding
import com.example.songcover.ui.viewModels.BoardingViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentSongBoardingBinding

class SongBoardingFragment : Fragment(), SongOnboardingAdapter.OnItemClickListener,
    VoiceOnboardingAdapter.OnItemClickListener {
    private lateinit var adapterSong: SongOnboardingAdapter
    private lateinit var adapterVoice: VoiceOnboardingAdapter
    private lateinit var design:FragmentSongBoardingBinding
    private lateinit var viewPager: ViewPager2

    /**
     * Scoped to the activity, not this fragment, so the song and voice chosen here stay readable
     * by other fragments of the same activity after the pager moves on.
     */
    private  val boardingViewModel:BoardingViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container:ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the host activity's layout to contain R.id.viewPager. If the activity is null
        // or the view is missing, the !! throws a NullPointerException while the view is being
        // created.
        viewPager = activity?.findViewById<ViewPager2>(R.id.viewPager)!!
        design = FragmentSongBoardingBinding.inflate(inflater,container,false)
        design.songRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Three columns, so the nine voices added below fill three rows.
        design.voiceRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        val songs = ArrayList<SongOnboarding>()
        songs.add(
            SongOnboarding(
                "Fly Me To The Moon",
                R.drawable.flymoon
            )
        )
        songs.add(
            SongOnboarding(
                "Beggin",
                R.drawable.begginsong
            )
        )
        songs.add(
            SongOnboarding(
                "Billie Jean",
                R.drawable.billisong
            )
        )
        songs.add(
            SongOnboarding(
                "我要找到你",
                R.drawable.japansong
            )
        )
        // Passing this as the listener makes the adapter call onItemClick below when a song is
        // chosen.
        adapterSong = SongOnboardingAdapter(requireContext(), songs, this)
        design.songRecyclerView.adapter = adapterSong
        val voices = ArrayList<VoiceOnboarding>()
        voices.add(
            VoiceOnboarding(
                "PT Griff",
                R.drawable.peter_griffin
            )
        )
        voices.add(
            VoiceOnboarding(
                "Dark Vader",
                R.drawable.dart_vader
            )
        )
        voices.add(
            VoiceOnboarding(
                "Kanye East",
                R.drawable.kanye_west
            )
        )
        voices.add(
            VoiceOnboarding(
                "Elvis Parsley",
                R.drawable.elvis_presley
            )
        )
        voices.add(
            VoiceOnboarding(
                "The Coonman",
                R.drawable.eric_cartman
            )
        )
        voices.add(
            VoiceOnboarding(
                "Plankton",
                R.drawable.plankton_sheldon
            )
        )
        voices.add(
            VoiceOnboarding(
                "Sampson",
                R.drawable.homer_simpson
            )
        )
        voices.add(
            VoiceOnboarding(
                "D Brando",
                R.drawable.dio_brando
            )
        )
        voices.add(
            VoiceOnboarding(
                "Yellow Bob",
                R.drawable.sponge_bob
            )
        )
        adapterVoice = VoiceOnboardingAdapter(requireContext(), voices, this)
        design.voiceRecyclerView.adapter = adapterVoice

        // Switches to the voice step in place: it hides the song list, its scroll container and
        // this button, then shows the voice list and the play button. Nothing here switches back.
        design.nextToVoice.setOnClickListener { _ ->
            design.songRecyclerView.visibility = View.GONE
            design.nextToVoice.visibility = View.GONE
            design.ScrollSong.visibility = View.GONE

            design.nextToPlay.visibility = View.VISIBLE
            design.voiceRecyclerView.visibility = View.VISIBLE
            design.ScrollVoice.visibility = View.VISIBLE
            design.songTitle.text = getString(R.string.lets_try_voices)
        }

        design.nextToPlay.setOnClickListener {
            // Page index 2 of the activity's pager, reached only after a voice has been picked,
            // since onItemVoiceClick is what enables this button.
            viewPager.currentItem = 2
        }


        return design.root
    }

    /**
     * Each tap replaces the shown name and the stored selection, so only the last song tapped is
     * kept. It also turns on nextToVoice, which is how the voice step becomes reachable.
     */
    override fun onItemClick(song: SongOnboarding) {
        design.createAiCoversText.visibility=View.GONE
        design.songInfoOnboardingLayout.visibility=View.VISIBLE
        design.songNameCreate.visibility=View.VISIBLE
        design.songNameCreate.text=song.name
        design.nextToVoice.setBackgroundResource(R.drawable.border_radius_gradient)
        design.nextToVoice.isEnabled=true
        boardingViewModel.selectSong(song)
    }

    /**
     * As with songs, the last voice tapped wins. The image is loaded from the voice's imageUrl,
     * and the play button is enabled so the user can leave this screen.
     */
    override fun onItemVoiceClick(voice: VoiceOnboarding) {
        design.nextToPlay.isEnabled=true
        design.nextToPlay.setBackgroundResource(R.drawable.border_radius_gradient)
        design.artistCreate.visibility = View.VISIBLE
        design.imgViewCreate.visibility = View.VISIBLE
        // Glide.with(view) ties the image request to that view's lifecycle.
        Glide.with(design.root)
            .load(voice.imageUrl)
            .into(design.imgViewCreate)
        design.artistCreate.text=voice.artistName
        boardingViewModel.selectVoice(voice)
    }

}
