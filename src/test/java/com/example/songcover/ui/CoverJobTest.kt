/*
 * Tests making a cover on the cover screen under Robolectric: a voice card is picked, a song is
 * searched and picked, and create is pressed. Each test then checks the first player's navigation
 * arguments, its ExoPlayer, and the token counter in the Backend user document. Subscriber and
 * unpaid paths differ: unpaid users get some voices, a token spent only after a rewarded ad, and a
 * premium dialog for the rest. Other tests cover card views bound again for another position, and
 * a request the server refuses while the progress screen is showing or already left.
 */
package com.example.songcover.ui

import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.songcover.ui.adapter.VoiceCardAdapter
import com.example.songcover.ui.dataStore.ClonePreferences
import com.example.songcover.ui.fragments.CoverFragment
import com.example.songcover.ui.fragments.CoverFragmentDirections
import com.example.songcover.ui.fragments.FirstPlayerFragment
import com.example.songcover.ui.fragments.FirstPlayerFragmentArgs
import com.example.songcover.ui.fragments.ProgressFragment
import com.example.songcover.ui.model.SongCreated
import com.ixvarix.singai.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoverJobTest {
    private lateinit var activity: MainActivity

    @Before
    fun boot() = Host.boot()

    @After
    fun finish() = Host.finish()

    /**
     * Unlike the clone tests, nothing waits for a card here; pickVoice waits for its own position.
     */
    private fun coverScreen(subscriber: Boolean): CoverFragment {
        activity = Host.coverScreen(subscriber)
        return Host.current(activity) as CoverFragment
    }

    /**
     * Scrolling comes first because findViewHolderForAdapterPosition returns null for positions
     * that are not laid out.
     */
    private fun pickVoice(cover: CoverFragment, position: Int) {
        val cards = cover.design.rvVoiceCard
        cards.scrollToPosition(position)
        Host.waitFor { cards.findViewHolderForAdapterPosition(position) != null }
        (cards.findViewHolderForAdapterPosition(position) as VoiceCardAdapter.Viewholder).design.cardImgView.performClick()
        Host.idle()
    }

    private fun pickSong(cover: CoverFragment, query: String) {
        // Passing true submits the query, which starts the search. Results arrive later, so both
        // the count and the first row's holder are waited for before the first result is tapped.
        cover.design.pickSong.setQuery(query, true)
        Host.waitFor { (cover.design.queryListRW.adapter?.itemCount ?: 0) > 0 }
        val results: RecyclerView = cover.design.queryListRW
        Host.waitFor { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Host.idle()
    }

    /**
     * Reads the current fragment's navigation arguments, so it is valid only while the first
     * player is current.
     */
    private fun firstPlayerArgs() = FirstPlayerFragmentArgs.fromBundle(Host.current(activity).requireArguments())

    /**
     * Gives null when the user has no document.
     */
    private fun tokens() = Backend.read("users/${Backend.currentUid}")?.get("tokenCounter")

    @Test
    fun subscriberCreatesACoverAndReachesTheFirstPlayer() {
        val cover = coverScreen(subscriber = true)
        val tokens = tokens()
        // The first card is the clone card, so real voices start at position 1.
        assertEquals("Create Voice", (cover.design.rvVoiceCard.adapter as VoiceCardAdapter).items[0].name)
        pickVoice(cover, 1)
        pickSong(cover, "tiger")
        assertEquals("Eye of the Tiger", cover.design.songNameCreate.text.toString())
        assertTrue(cover.design.createButton.isEnabled)

        cover.design.createButton.performClick()
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.firstPlayerFragment }
        // The library card passed to the first player takes the song name from the search result
        // and the artist name from the picked voice.
        val cover1 = firstPlayerArgs().libraryCard
        assertEquals("4/4", cover1.status)
        assertEquals("Taylor Swift", cover1.artistName)
        assertEquals("Eye of the Tiger", cover1.songName)
        assertTrue(cover1.soundUrl.startsWith(Backend.baseUrl + "sound/"))
        assertEquals("Eye of the Tiger", Host.current(activity).requireView().findViewById<TextView>(R.id.songName).text.toString())
        // The player is a private field, read by reflection.
        val player = FirstPlayerFragment::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }
            .get(Host.current(activity)) as ExoPlayer
        // A positive duration means the media is prepared; only then are the loaded URI and
        // playWhenReady checked.
        Host.waitFor { player.duration > 0 }
        assertEquals(cover1.soundUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // A subscriber creates without spending a token.
        assertEquals(tokens, tokens())
    }

    @Test
    fun theSecondCoverOpensItsOwnPlayer() {
        pickVoice(coverScreen(subscriber = true), 1)
        pickSong(Host.current(activity) as CoverFragment, "tiger")
        (Host.current(activity) as CoverFragment).design.createButton.performClick()
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.firstPlayerFragment }

        // Going back through the bottom menu rebuilds the cover screen, and waiting for more than
        // 8 cards makes position 6 available.
        activity.findViewById<View>(R.id.menu_cover).performClick()
        Host.waitFor { ((Host.current(activity) as? CoverFragment)?.design?.rvVoiceCard?.adapter?.itemCount ?: 0) > 8 }
        val cover = Host.current(activity) as CoverFragment
        pickVoice(cover, 6)
        pickSong(cover, "church")
        cover.design.createButton.performClick()
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.firstPlayerFragment }
        Host.idle()
        // The second cover's player gets its own song and voice, not the first cover's.
        assertEquals("Take Me to Church", firstPlayerArgs().libraryCard.songName)
        assertEquals("Eric Cartman", firstPlayerArgs().libraryCard.artistName)
    }

    @Test
    fun createIsEnabledOnlyOnceAVoiceAndASongArePicked() {
        val cover = coverScreen(subscriber = true)
        assertFalse(cover.design.createButton.isEnabled)
        pickVoice(cover, 1)
        assertFalse(cover.design.createButton.isEnabled)
        pickSong(cover, "church")
        assertTrue(cover.design.createButton.isEnabled)
        // Picking the same voice again clears it, so create turns off even though a song is still
        // picked.
        pickVoice(cover, 1)
        assertFalse(cover.design.createButton.isEnabled)
    }

    @Test
    fun unpaidUsersHaveTheFiveMostUsedVoicesAndThePremiumDialogForTheRest() {
        val cover = coverScreen(subscriber = false)
        // Position 5 is still free for an unpaid user: no dialog opens, and its model name goes
        // into the request.
        pickVoice(cover, 5)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("freddie_mercury", cover.viewModel.createSongRequest.value.model_name)

        pickVoice(cover, 6)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.premiumTitle))
        // Billing answers after the dialog opens; its prices come in then.
        assertEquals("\$4.99", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.weeklyText).text.toString())
        // Picking a locked voice clears the voice from before: after position 5 the request held
        // that voice's model name, and after position 6 it is empty.
        assertEquals("", cover.viewModel.createSongRequest.value.model_name)
    }

    @Test
    fun unpaidUserWithATokenCreatesOnlyAfterTheRewardedAd() {
        val cover = coverScreen(subscriber = false)
        pickVoice(cover, 1)
        pickSong(cover, "starboy")
        cover.design.createButton.performClick()
        // For an unpaid user with a token, create opens a dialog with a watch-ad button instead of
        // creating.
        Host.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.watchAdBtn) != null }

        // An ad closed before its reward creates nothing.
        cover.onAdHidden(com.applovin.mediation.MaxAd("unit"))
        Host.idle()
        assertEquals(R.id.coverFragment2, Host.nav(activity).currentDestination?.id)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watchAdBtn).performClick()
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.firstPlayerFragment }
        assertEquals("Starboy", firstPlayerArgs().libraryCard.songName)
        // The counter reads 0 after the ad's reward creates the cover.
        assertEquals(0L, tokens())

        // The full song is for subscribers: the first player leads to the paywall.
        Host.current(activity).requireView().findViewById<View>(R.id.listenFullSongText).performClick()
        Host.idle()
        assertEquals(R.id.paywallFragment, Host.nav(activity).currentDestination?.id)
    }

    @Test
    fun unpaidUserWithoutTokensGetsThePremiumDialog() {
        // The user document is written before the screen loads, so the counter shows "0" from the
        // start.
        Backend.write("users/${Backend.currentUid}") { mapOf("tokenCounter" to 0L, "referralCode" to "ABC123") }
        val cover = coverScreen(subscriber = false)
        assertEquals("0", cover.design.tokenCounterText.text.toString())
        pickVoice(cover, 1)
        pickSong(cover, "starboy")
        cover.design.createButton.performClick()
        Host.idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.premiumTitle))
        assertEquals(R.id.coverFragment2, Host.nav(activity).currentDestination?.id)
    }

    /** Binds a card view of the clone card again for a locked voice, as scrolling does. */
    private fun cloneCardUsedAgain(cover: CoverFragment): VoiceCardAdapter.Viewholder {
        val cards = cover.design.rvVoiceCard
        val adapter = cards.adapter as VoiceCardAdapter
        // One holder is bound first for the clone card at position 0 and then for the locked voice
        // at position 6, so anything left over from the first binding would show up on the second.
        return adapter.createViewHolder(cards, 0).also { adapter.bindViewHolder(it, 0); adapter.bindViewHolder(it, 6) }
    }

    @Test
    fun aCardViewUsedAgainForALockedVoiceLeadsNowhereElse() {
        // A cloned voice makes the clone card show that voice, with its top-right image.
        Backend.write("clone-voices/${Backend.currentUid}") { mapOf("clonedVoices" to mapOf("task" to "Me")) }
        val cover = coverScreen(subscriber = false)
        cloneCardUsedAgain(cover).design.topRightImage.performClick()
        Host.idle()
        assertEquals(R.id.coverFragment2, Host.nav(activity).currentDestination?.id)
    }

    @Test
    fun aCardViewUsedAgainAfterAGeneratingCloneShowsItsVoice() {
        Backend.write("clone-voices/${Backend.currentUid}") { mapOf("clonedVoices" to mapOf("task" to "Me")) }
        // The generating flag puts the clone card in its progress state; the assertions check that
        // binding position 6 undoes it.
        runBlocking { ClonePreferences(RuntimeEnvironment.getApplication()).saveIsGenerating(RuntimeEnvironment.getApplication(), true) }
        val card = cloneCardUsedAgain(coverScreen(subscriber = false)).design
        assertEquals(View.VISIBLE, card.cardImgView.visibility)
        assertEquals(View.GONE, card.progressBar.visibility)
        assertTrue(card.cardViewLayout.isEnabled)
    }

    @Test
    fun aRefusedRequestShowsItsMessageAndReturnsToTheCoverScreen() {
        coverScreen(subscriber = true)
        // The link is not one the server accepts, and it answers with the message checked below.
        val request = SongCreated(model_name = "drake", youtubeLink = "https://example.invalid/none",
            idToken = Backend.idTokenOf(Backend.currentUid!!)!!)
        // The request goes straight to the progress screen, with no voice or song picked on
        // screen.
        Host.nav(activity).navigate(CoverFragmentDirections.actionCoverFragment2ToProgressFragment(request))
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid YouTube URL" }
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.coverFragment2 }

        // Left before the answer comes, the screen still tells of it.
        Host.nav(activity).navigate(CoverFragmentDirections.actionCoverFragment2ToProgressFragment(request))
        // afterEachTask catches the progress screen before the refusal sends it back, so back can
        // be pressed while the request is still pending.
        Host.waitFor(afterEachTask = true) { Host.current(activity) is ProgressFragment }
        activity.onBackPressed()
        // Two toasts mean the second refusal's message was still shown after the screen was left.
        Host.waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals(R.id.coverFragment2, Host.nav(activity).currentDestination?.id)
    }
}
