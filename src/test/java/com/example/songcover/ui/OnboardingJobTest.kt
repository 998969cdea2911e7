/*
 * Walks a new user through the onboarding pager under Robolectric: start button, song pick, voice
 * pick, loading page, and the listen page playing the cover that matches both picks, ending in
 * MainActivity. The activity and its ViewPager2 are taken once in boot. Both tests read the
 * BoardingViewModel scoped to that activity, whose selectedItem holds the matched cover or null
 * when none matches. Because the main looper is paused, waits stand between each click and the
 * state it should cause.
 */
package com.example.songcover.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.example.songcover.ui.model.SongOnboarding
import com.example.songcover.ui.model.VoiceOnboarding
import com.example.songcover.ui.screens.ListenBoardingFragment
import com.example.songcover.ui.viewModels.BoardingViewModel
import com.ixvarix.singai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingJobTest {
    private lateinit var activity: OnboardingActivity
    private lateinit var pager: ViewPager2

    /** A new user's start, from the launcher, reaches the walkthrough. */
    @Before
    fun boot() {
        Host.boot()
        activity = Host.launch() as OnboardingActivity
        pager = activity.findViewById(R.id.viewPager)
    }

    @After
    fun finish() = Host.finish()

    /**
     * Each position is scrolled to and waited on until bound, so rows off screen can be compared.
     * first() throws if no row's label equals name.
     */
    private fun pick(list: Int, label: Int, name: String) {
        val rows = activity.findViewById<RecyclerView>(list)
        val position = (0 until rows.adapter!!.itemCount).first { position ->
            rows.scrollToPosition(position)
            Host.waitFor { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(label).text == name
        }
        // No idling here: the loading page, made ahead by the pager, starts its 4-second wait at
        // the pick, and the next tap comes before it ends.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theWalkthroughPlaysTheMatchingCoverAndEndsInTheAppWhereLaterStartsBegin() {
        activity.findViewById<View>(R.id.button).performClick()
        // Page 1 is the song step; its next button stays disabled until a song is picked.
        Host.waitFor { pager.currentItem == 1 && activity.findViewById<View>(R.id.nextToVoice)?.isShown == true }
        val toVoice = activity.findViewById<View>(R.id.nextToVoice)
        assertFalse(toVoice.isEnabled)
        pick(R.id.songRecyclerView, R.id.songName, "Billie Jean")
        assertTrue(toVoice.isEnabled)
        toVoice.performClick()
        Host.idle()
        val toPlay = activity.findViewById<View>(R.id.nextToPlay)
        assertFalse(toPlay.isEnabled)
        // The voice step works the same way: nextToPlay is enabled only after a voice is picked.
        pick(R.id.voiceRecyclerView, R.id.textViewArtist, "PT Griff")
        assertTrue(toPlay.isEnabled)
        toPlay.performClick()
        Host.waitFor { pager.currentItem == 3 }

        val viewModel = ViewModelProvider(activity)[BoardingViewModel::class.java]
        // selectedItem holds the cover matched to the song and voice picked.
        assertEquals("6", viewModel.selectedItem.value?.id)
        val listen = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ListenBoardingFragment>().single()
        assertEquals("PT Griff", listen.requireView().findViewById<TextView>(R.id.artistName).text.toString())
        // The listen page keeps its ExoPlayer in a private field, read by reflection to check what
        // it plays.
        val player = ListenBoardingFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(listen) as ExoPlayer
        Host.waitFor { player.duration > 0 }
        assertTrue(player.playWhenReady)
        // The playing media comes from the backend's covers/ path.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(Backend.baseUrl + "covers/"))

        listen.requireView().findViewById<View>(R.id.continueButton).performClick()
        Host.waitFor { activity.isFinishing }
        // Continue finishes the onboarding activity after starting MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The next start skips the walkthrough: an unpaid user lands on the paywall.
        val next = Host.launch() as MainActivity
        assertEquals(R.id.paywallFragment, Host.nav(next).currentDestination?.id)
    }

    @Test
    fun withoutAMatchingCoverTheLoadingPageStays() {
        val viewModel = ViewModelProvider(activity)[BoardingViewModel::class.java]
        // A song and voice that match no cover are set directly on the loading page. Ten idle
        // rounds pass, yet the pager stays on page 2 and no cover is selected.
        pager.currentItem = 2
        viewModel.selectSong(SongOnboarding("Bohemian Rhapsody", R.drawable.flymoon))
        viewModel.selectVoice(VoiceOnboarding("PT Griff", R.drawable.peter_griffin))
        repeat(10) { Host.idle() }
        assertEquals(2, pager.currentItem)
        assertEquals(null, viewModel.selectedItem.value)
    }
}
