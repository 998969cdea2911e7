/*
 * Keeps the voice's name and picture in the activity-scoped view model, so reopening the screen
 * restores them. Avatar URLs come from one network call per view creation and fill both the eight
 * fixed slots and the dialog grid. Continue checks the inputs, stores the name and the saved
 * user's id token, then moves to the clone screen.
 */
package com.example.songcover.ui.fragments

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.songcover.ui.adapter.ImagesAdapter
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.model.CustomImage
import com.example.songcover.ui.viewModels.SharedAudioViewModel
import com.ixvarix.singai.databinding.CustomDialogCloneBinding
import com.ixvarix.singai.databinding.FragmentCustomizeBinding
import com.ixvarix.singai.databinding.ImagesDialogBinding
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiClient

/**
 * Names the voice and gives it a picture: one of the avatars (the first eight on screen, all of
 * them in the avatar dialog) or a photo of the user's own.
 */
class CustomizeFragment : Fragment() {
    private lateinit var design: FragmentCustomizeBinding
    private val viewModel: SharedAudioViewModel by activityViewModels()
    /**
     * Every URL from the last response, kept so the dialog can show more than the eight slots; it
     * stays empty until the response arrives.
     */
    private var avatars: List<String> = emptyList()

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { choose(it.toString()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentCustomizeBinding.inflate(inflater, container, false)
        val pics = listOf(design.pic1, design.pic2, design.pic3, design.pic4, design.pic5, design.pic6, design.pic7, design.pic8)
        // Restoring the earlier pick goes through choose, which also reloads the preview.
        viewModel.voiceImage.value?.let { choose(it) }
        design.nameInput.setText(viewModel.voiceName.value.orEmpty())

        ApiClient.imagesService.getImages().enqueue(object : Callback<List<String>> {
            override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
                // A failed status gives no body, which becomes an empty list of avatars.
                avatars = response.body().orEmpty()
                // The reply may come after the view is gone; the URLs are still kept, but no views
                // are touched.
                if (view == null) return
                // zip stops at the shorter list: five URLs fill five slots, while twelve fill all
                // eight and the rest appear only in the dialog.
                pics.zip(avatars).forEach { (pic, url) -> show(pic, url) }
            }

            override fun onFailure(call: Call<List<String>>, t: Throwable) {
                Toast.makeText(context, "Connection error. Please check your internet connection.", Toast.LENGTH_LONG).show()
            }
        })

        design.uploadPhoto.setOnClickListener { showPictureDialog() }
        design.continueButton.setOnClickListener {
            val name = design.nameInput.text.toString().trim()
            // The name is trimmed first, so a name of only spaces counts as empty.
            if (name.isEmpty() || viewModel.voiceImage.value.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Name your voice and pick its picture", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.voiceName.value = name
            lifecycleScope.launch {
                // The id token is read before navigating, so the next screen finds it in the view
                // model; it is null when no user was saved.
                viewModel.idToken.value = DataStoreManager.getIdToken(requireContext()).firstOrNull()
                findNavController().navigate(CustomizeFragmentDirections.actionCustomizeFragmentToCloneVoiceFragment())
            }
        }
        design.backBtn.setOnClickListener {
            findNavController().navigate(CustomizeFragmentDirections.actionCustomizeFragmentToCloneVoiceSelectionFragment())
        }
        design.closeBtn.setOnClickListener {
            findNavController().navigate(CustomizeFragmentDirections.actionCustomizeFragmentToCloneVoiceSelectionFragment())
        }
        return design.root
    }

    private fun show(pic: ImageView, url: String) {
        // Glide bound to this fragment ties the load to the fragment's lifecycle.
        Glide.with(this).load(url).into(pic)
        pic.setOnClickListener { choose(url) }
    }

    /**
     * The image is a string either way: an avatar URL or the content URI of a picked photo, and
     * Glide can load both.
     */
    private fun choose(image: String) {
        viewModel.voiceImage.value = image
        Glide.with(this).load(image).into(design.fotoImg)
    }

    /** The picture dialog: a photo from the device, or one of all the avatars. */
    private fun showPictureDialog() {
        val dialog = Dialog(requireContext())
        val choice = CustomDialogCloneBinding.inflate(layoutInflater)
        dialog.setContentView(choice.root)
        choice.closeBtn.setOnClickListener { dialog.dismiss() }
        choice.choosePhotoButton.setOnClickListener {
            dialog.dismiss()
            pickPhoto.launch("image/*")
        }
        choice.uploadBtn.setOnClickListener {
            dialog.dismiss()
            val images = Dialog(requireContext())
            val list = ImagesDialogBinding.inflate(layoutInflater)
            list.rcImages.layoutManager = GridLayoutManager(requireContext(), 4)
            // Built from avatars as they stand, so the grid is empty if the list hasn't arrived
            // yet. A pick sets the image and closes this dialog.
            list.rcImages.adapter = ImagesAdapter(avatars.map { CustomImage(it) }) { image ->
                choose(image.imgUrl)
                images.dismiss()
            }
            images.setContentView(list.root)
            images.show()
        }
        dialog.show()
    }
}
