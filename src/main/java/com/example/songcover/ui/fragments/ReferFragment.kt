/*
 * Shows the signed-in user's referral code, lets them share it, and sends a friend's code to
 * SongManager.callEnterReferral. The user's code is fetched once per view: DataStoreManager
 * supplies the uid, and the Firestore users document supplies the code. The invite button reads
 * userCode when it is tapped, so it shares whatever text is there at that moment, which may be the
 * layout's text if the fetch has not finished. showProgress brackets the referral call: it is set
 * on before the call and cleared in the callback, before either toast appears.
 */
package com.example.songcover.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.songcover.ui.dataStore.DataStoreManager
import com.example.songcover.ui.objects.SongManager
import com.google.firebase.firestore.FirebaseFirestore
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentReferBinding
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The referral screen: the user's own code (users/{uid}.referralCode) to share, and a friend's
 * code to enter, which the enterReferral function checks and rewards with tokens.
 */
class ReferFragment : Fragment() {
    private lateinit var design: FragmentReferBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentReferBinding.inflate(inflater, container, false)

        lifecycleScope.launch {
            // Only the first value the uid flow emits is used; when it is null, the coroutine
            // returns and no Firestore read happens.
            val uid = DataStoreManager.getUid(requireContext()).firstOrNull() ?: return@launch
            // A document without a referralCode field shows an empty code rather than null,
            // because of orEmpty.
            FirebaseFirestore.getInstance().collection("users").document(uid).get().addOnSuccessListener { document ->
                design.userCode.text = document.getString("referralCode").orEmpty()
            }
        }

        design.inviteBtn.setOnClickListener {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, "Make AI covers with SingAI. My referral code: ${design.userCode.text}")
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, null))
        }

        design.pasteButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the clip's first item is read; an empty clipboard, or a first item without
            // text, leaves the field as it was.
            clipboard.primaryClip?.getItemAt(0)?.text?.let { design.enterCode.setText(it) }
        }

        design.confirmButton.setOnClickListener {
            // Normalised before sending, so " ab12 " goes out as "AB12"; a blank entry stops here
            // with no call and no spinner.
            val code = design.enterCode.text.toString().trim().uppercase()
            if (code.isEmpty()) return@setOnClickListener
            showProgress(true)
            SongManager.callEnterReferral(mapOf("referralCode" to code)) { result ->
                showProgress(false)
                result.onSuccess {
                    // The field is cleared only on success, so a rejected code stays in place for
                    // the user to correct.
                    design.enterCode.setText("")
                    Toast.makeText(requireContext(), "Referral code accepted: you got a free cover", Toast.LENGTH_LONG).show()
                }.onFailure { error ->
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        design.backButton.setOnClickListener {
            findNavController().navigate(R.id.action_referFragment_to_settingsFragment)
        }
        return design.root
    }

    /**
     * The label and the spinner are always in opposite states, so exactly one of them is visible.
     */
    private fun showProgress(isLoading: Boolean) {
        design.confirmText.visibility = if (isLoading) View.GONE else View.VISIBLE
        design.consirmProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
