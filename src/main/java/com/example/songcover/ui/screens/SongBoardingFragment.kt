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
     * Shared with the host activity, so the song and voice picked here stay readable from other
     * pages of the same activity.
     */
    private  val boardingViewModel:BoardingViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container:ViewGroup?, savedInstanceState: Bundle?): View? {
        // Looks up the pager in the host activity's layout; the !! throws if that layout has no
        // view with this id.
        viewPager = activity?.findViewById<ViewPager2>(R.id.viewPager)!!
        design = FragmentSongBoardingBinding.inflate(inflater,container,false)
        design.songRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Three columns, so the nine voices below fill three rows.
        design.voiceRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        val list = ArrayList<SongOnboarding>()
        val s1: SongOnboarding = SongOnboarding(
            "Fly Me To The Moon",
            R.drawable.flymoon
        )
        list.add(s1)
        val s2: SongOnboarding = SongOnboarding(
            "Beggin",
            R.drawable.begginsong
        )
        list.add(s2)
        val s3: SongOnboarding = SongOnboarding(
            "Billie Jean",
            R.drawable.billisong
        )
        list.add(s3)
        val s4: SongOnboarding = SongOnboarding(
            "我要找到你",
            R.drawable.japansong
        )
        list.add(s4)
        // This fragment is the click listener for both lists, receiving onItemClick and
        // onItemVoiceClick.
        adapterSong = SongOnboardingAdapter(requireContext(), list, this)
        design.songRecyclerView.adapter = adapterSong
        val list2 = ArrayList<VoiceOnboarding>()
        val v1: VoiceOnboarding = VoiceOnboarding(
            "PT Griff",
            R.drawable.peter_griffin
        )
        list2.add(v1)
        val v2: VoiceOnboarding = VoiceOnboarding(
            "Dark Vader",
            R.drawable.dart_vader
        )
        list2.add(v2)
        val v3: VoiceOnboarding = VoiceOnboarding(
            "Kanye East",
            R.drawable.kanye_west
        )
        list2.add(v3)
        val v4: VoiceOnboarding = VoiceOnboarding(
            "Elvis Parsley",
            R.drawable.elvis_presley
        )
        list2.add(v4)
        val v5: VoiceOnboarding = VoiceOnboarding(
            "The Coonman",
            R.drawable.eric_cartman
        )
        list2.add(v5)
        val v6: VoiceOnboarding = VoiceOnboarding(
            "Plankton",
            R.drawable.plankton_sheldon
        )
        list2.add(v6)
        val v7: VoiceOnboarding = VoiceOnboarding(
            "Sampson",
            R.drawable.homer_simpson
        )
        list2.add(v7)
        val v8: VoiceOnboarding = VoiceOnboarding(
            "D Brando",
            R.drawable.dio_brando

        )
        list2.add(v8)
        val v9: VoiceOnboarding = VoiceOnboarding(
            "Yellow Bob",
            R.drawable.sponge_bob

        )
        list2.add(v9)
        adapterVoice = VoiceOnboardingAdapter(requireContext(), list2, this)
        design.voiceRecyclerView.adapter = adapterVoice

        // Both steps share one screen: this hides the song list and its button, then shows the
        // voice list, its button and a new title.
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
            // ViewPager2 indexes pages from zero, so this moves to the third page.
            viewPager.currentItem = 2
        }


        return design.root
    }

    /**
     * Each pick overwrites the shown name and the stored selection, so the last song tapped is the
     * one kept.
     */
    override fun onItemClick(song: SongOnboarding) {
        design.createAiCoversText.visibility=View.GONE
        design.songInfoOnboardingLayout.visibility=View.VISIBLE
        design.songNameCreate.visibility=View.VISIBLE
        design.songNameCreate.text=song.name
        design.nextToVoice.setBackgroundResource(R.drawable.border_radius_gradient)
        // The song-step button is set enabled here, after a song has been chosen.
        design.nextToVoice.isEnabled=true
        boardingViewModel.selectSong(song)
    }

    override fun onItemVoiceClick(voice: VoiceOnboarding) {
        design.nextToPlay.isEnabled=true
        design.nextToPlay.setBackgroundResource(R.drawable.border_radius_gradient)
        design.artistCreate.visibility = View.VISIBLE
        design.imgViewCreate.visibility = View.VISIBLE
        // Glide.with(View) binds the load to the lifecycle of whatever holds this view.
        Glide.with(design.root)
            .load(voice.imageUrl)
            .into(design.imgViewCreate)
        design.artistCreate.text=voice.artistName
        boardingViewModel.selectVoice(voice)
    }

}
