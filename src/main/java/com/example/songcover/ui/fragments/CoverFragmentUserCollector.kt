/*
 * Reacts to each emitted user ID by loading that user's Firestore document and counting their
 * clones. A missing document is created with a generated referral code and a token count of 1. An
 * existing document gets whichever of the two fields is absent filled in, has its stored count
 * shown in the fragment and, when it has a referral code, starts a referral loader in the
 * fragment's lifecycle scope. The document read and the clones read start together and their
 * listeners run independently, so neither waits for the other.
 */
package com.example.songcover.ui.fragments

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CoverFragmentUserCollector(
    private val fragment: CoverFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null emission is ignored, so no Firestore reads happen until a user ID arrives.
        value?.let { user ->
            Log.d("CURRENT USER", "onCreateView: $user ")
            val db = FirebaseFirestore.getInstance()
            val userDocRef = db.collection("users").document(user)
            userDocRef.get().addOnSuccessListener { document ->
                if (document.exists().not()) {
                    val newUserDoc = hashMapOf(
                        "referralCode" to fragment.generateCode(user),
                        "tokenCounter" to 1
                    )
                    // Merge keeps any fields already on the server; only the text shows 1 here,
                    // and fragment.token is left unchanged.
                    userDocRef.set(newUserDoc, SetOptions.merge())
                    fragment.design.tokenCounterText.text = "1"
                    Log.e("TOKEN", "Document does not exist")
                } else {
                    val tokenCounter = document.getLong("tokenCounter")
                    val referralCode = document.getString("referralCode")
                    // Only a stored counter updates fragment.token; a missing counter is written
                    // as 1 with merge, which leaves referralCode untouched.
                    if (tokenCounter != null) {
                        fragment.token = tokenCounter
                        fragment.design.tokenCounterText.text = tokenCounter.toString()
                    } else {
                        val defaultToken = hashMapOf("tokenCounter" to 1)
                        userDocRef.set(defaultToken, SetOptions.merge())
                        fragment.design.tokenCounterText.text = "1"
                    }
                    if (referralCode == null) {
                        val defaultRef = hashMapOf("referralCode" to fragment.generateCode(user))
                        userDocRef.set(defaultRef, SetOptions.merge())
                    } else {
                        fragment.lifecycleScope.launch(
                            block = CoverFragmentReferralLoader(
                                fragment = fragment,
                                referralCode = referralCode
                            )
                        )
                    }
                }
            }
                .addOnFailureListener { exception ->
                    Log.e("TOKEN", "Error getting document: $exception")
                }

            val clonesRef = userDocRef.collection("clones")

            clonesRef.get()
                .addOnSuccessListener { querySnapshot ->
                    val cloneCount = querySnapshot.size()

                    // The count is only logged, and all three branches produce the same form of
                    // message.
                    when (cloneCount) {
                        0 -> Log.d("CLONE", "Clones count: 0")
                        1 -> Log.d("CLONE", "Clones count: 1")
                        else -> Log.d("CLONE", "Clones count: $cloneCount")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.e("CLONE", "Error getting clone document: $exception")
                }
        }
    }
}
