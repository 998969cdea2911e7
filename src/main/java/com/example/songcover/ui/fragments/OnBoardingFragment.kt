/*
 * Hosts the four walkthrough pages in a view pager whose pages belong to this fragment's child
 * manager and view lifecycle. Swiping is off, so the page changes only when code sets the pager's
 * item. Index 0 is the first page, then 1 song, 2 loading and 3 listening.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.songcover.ui.adapter.ViewPagerAdapter
import com.example.songcover.ui.screens.FirstBoardingFragment
import com.example.songcover.ui.screens.ListenBoardingFragment
import com.example.songcover.ui.screens.LoadingFragment
import com.example.songcover.ui.screens.SongBoardingFragment
import com.ixvarix.singai.databinding.FragmentOnBoardingBinding

/**
 * The first-run walkthrough: its pages move each other through the activity's viewPager, to 1 (pick
 * a song and a voice), 2 (find the sample cover) and 3 (listen to it).
 */
class OnBoardingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val design = FragmentOnBoardingBinding.inflate(inflater, container, false)
        val pages = arrayListOf<Fragment>(FirstBoardingFragment(), SongBoardingFragment(), LoadingFragment(), ListenBoardingFragment())
        design.viewPager.adapter = ViewPagerAdapter(pages, childFragmentManager, viewLifecycleOwner.lifecycle)
        // Without this, a swipe could skip a step.
        design.viewPager.isUserInputEnabled = false
        return design.root
    }
}
