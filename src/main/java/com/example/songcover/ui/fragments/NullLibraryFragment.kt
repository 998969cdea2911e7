/*
 * Shows the empty-library screen, whose single button sends the user on to the cover destination.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentNullLibraryBinding

class NullLibraryFragment : Fragment() {

    private lateinit var design : FragmentNullLibraryBinding
    private var navController : NavController? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Passing false for attachToParent leaves attaching the root view to the fragment
        // machinery that called onCreateView.
        design = FragmentNullLibraryBinding.inflate(inflater, container, false)

        design.createNowButton.setOnClickListener {
            // This uses the same action ID that NullLibraryFragmentDirections wraps.
            // findNavController throws IllegalStateException if the fragment is not hosted inside
            // a navigation host.
            findNavController().navigate(R.id.action_nullLibraryFragment_to_coverFragment2)

        }


        return design.root
    }


}
