/*
 * As a suspend function of a scope, it can run as a coroutine block. It ignores the scope and
 * passes its code to the fragment's view model.
 */
package com.example.songcover.ui.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Puts the referral code stored in the user's document (users/{uid}) into the cover request.
 */
class CoverFragmentReferralLoader(
    private val fragment: CoverFragment,
    private val referralCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.setCreateSongRequestReferal(referralCode)
    }
}
