/*
 * Inflates the clone home screen and wires its navigation. The back button and the system back
 * press both go to the cover screen. Continue resets the activity-shared audio view model, then
 * opens the clone examples screen.
 */
package com.example.songcover.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.example.songcover.ui.viewModels.SharedAudioViewModel
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentCloneHomeBinding

class CloneHomeFragment : Fragment() {
    private lateinit var design: FragmentCloneHomeBinding
    private val viewModel: SharedAudioViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is false because the fragment framework attaches the returned root
        // view itself.
        design = FragmentCloneHomeBinding.inflate(inflater, container, false)

        design.backBtn.setOnClickListener {
            findNavController().navigate(R.id.action_cloneHomeFragment_to_coverFragment2)
        }

        design.continueButton.setOnClickListener {
            // The view model is scoped to the activity, so other fragments in it that share this
            // view model also see the reset.
            viewModel.clear()
            findNavController().navigate(R.id.action_cloneHomeFragment_to_cloneExamplesFragment)
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with this view. It is
        // enabled from the start, so it replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_cloneHomeFragment_to_coverFragment2)
            }
        })
        return design.root
    }
}
