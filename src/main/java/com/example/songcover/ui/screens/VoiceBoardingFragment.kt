/*
 * Inflates a screen whose single button turns the host activity's ViewPager2 to page index 3.
 */
package com.example.songcover.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentVoiceBoardingBinding

class VoiceBoardingFragment: Fragment() {
    private lateinit var design:FragmentVoiceBoardingBinding
    override fun onCreateView(inflater: LayoutInflater, container:ViewGroup?, savedInstanceState: Bundle?): View? {
        design = FragmentVoiceBoardingBinding.inflate(inflater,container,false)
        // Safe calls are used here, so if there is no activity or no R.id.viewPager in its layout,
        // the click does nothing instead of throwing.
        val viewPager = activity?.findViewById<ViewPager2>(R.id.viewPager)

        design.button.setOnClickListener { _ ->
            viewPager?.currentItem=3
        }

        return design.root
    }
}
