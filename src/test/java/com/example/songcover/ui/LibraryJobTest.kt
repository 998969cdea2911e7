/*
 * Drives the library tab of MainActivity end to end under Robolectric with a paused main looper.
 * Each test seeds cover documents for the signed-in user through Backend, then reaches the library
 * by closing the paywall and tapping the bottom-navigation item. It then acts on rows and checks
 * the navigation destination, the player screens, backend documents or the music service. Host
 * runs before and after every test and supplies the waits, the current fragment and the nav
 * controller. Because the looper is paused, every click is followed by an idle or a wait before
 * anything is asserted.
 */
package com.example.songcover.ui

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.songcover.ui.fragments.LibraryFragment
import com.example.songcover.ui.fragments.PlayerFragment
import com.google.firebase.Timestamp
import com.ixvarix.singai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LibraryJobTest {
    /**
     * Set by library() or Host.start() and replaced after a rotation; view lookups and the
     * receiver in stateBroadcasts use whichever activity is current.
     */
    private lateinit var activity: MainActivity

    @Before
    fun boot() = Host.boot()

    @After
    fun finish() = Host.finish()

    /**
     * The document is keyed by id. A generating cover gets status 2/4 and isGenerating true, a
     * finished one 4/4. The timestamp is now minus minutesAgo minutes (5 gives 300 000 ms
     * earlier). The tests rely on the cover with the newest timestamp sitting at row 0.
     */
    private fun cover(id: String, songName: String, generating: Boolean = false, minutesAgo: Long = 0) =
        Backend.write("users/${Backend.currentUid}/library/$id") {
            mapOf("artistName" to "Taylor Swift", "songName" to songName, "image" to "", "status" to if (generating) "2/4" else "4/4",
                "isGenerating" to generating, "soundUrl" to "${Backend.baseUrl}sound/$id.wav", "listenCount" to 0L,
                "timestamp" to Timestamp(java.util.Date(System.currentTimeMillis() - minutesAgo * 60_000)))
        }

    /** Starts the app, leaves the paywall and opens the library tab. */
    private fun library(): LibraryFragment? {
        activity = Host.start()
        activity.findViewById<View>(R.id.closeBtnPremium).performClick()
        Host.idle()
        activity.findViewById<View>(R.id.library).performClick()
        // Either outcome ends the wait: an empty library navigates to nullLibraryFragment, a
        // filled one shows a LibraryFragment whose adapter has rows. In the first case the cast
        // below yields null.
        Host.waitFor {
            Host.nav(activity).currentDestination?.id == R.id.nullLibraryFragment ||
                (Host.current(activity) as? LibraryFragment)?.let { rows(it).adapter!!.itemCount > 0 } == true
        }
        return Host.current(activity) as? LibraryFragment
    }

    private fun rows(library: LibraryFragment): RecyclerView = library.requireView().findViewById(R.id.rvLibrary)

    /**
     * With the looper paused, a holder exists only once queued layout work has run, so the wait
     * comes first and the second lookup cannot return null.
     */
    private fun row(library: LibraryFragment, position: Int): RecyclerView.ViewHolder {
        Host.waitFor { rows(library).findViewHolderForAdapterPosition(position) != null }
        return rows(library).findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun aCoverInTheLibraryPlaysInThePlayerAndTheMiniPlayer() {
        // The older cover is five minutes back, so the newer one is at row 0 and is the one
        // clicked.
        cover("older", "Starboy", minutesAgo = 5)
        cover("newer", "Eye of the Tiger")
        val library = library()!!
        assertEquals(2, rows(library).adapter!!.itemCount)
        row(library, 0).itemView.performClick()
        // The mini player shows the song while the service plays: under Robolectric the song can
        // end within a few tasks of its start, and the mini player hides 6 s after that.
        Host.waitFor(afterEachTask = true) {
            activity.findViewById<View>(R.id.mini_player).visibility == View.VISIBLE &&
                activity.findViewById<TextView>(R.id.mini_player_song_name).text.toString() == "Eye of the Tiger"
        }
        assertEquals("Taylor Swift", activity.findViewById<TextView>(R.id.mini_player_artist_name).text.toString())
        // The row click also navigated to PlayerFragment, which must show the same song as the
        // mini player.
        val player = (Host.current(activity) as PlayerFragment).requireView()
        assertEquals("Eye of the Tiger", player.findViewById<TextView>(R.id.songName).text.toString())
    }

    @Test
    fun anEmptyLibraryGoesToTheEmptyScreenAndItsButtonToTheCoverScreen() {
        // With no covers seeded, library() returns null because the current fragment is the empty
        // screen.
        assertNull(library())
        assertEquals(R.id.nullLibraryFragment, Host.nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.createNowButton).performClick()
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.coverFragment2 }
    }

    @Test
    fun aCoverStillGeneratingDoesNotOpenThePlayer() {
        // A generating cover must not open the player, so the destination has to stay on the
        // library after the click and idle.
        cover("busy", "Starboy", generating = true)
        val library = library()!!
        row(library, 0).itemView.performClick()
        Host.idle()
        assertEquals(R.id.libraryFragment, Host.nav(activity).currentDestination?.id)
    }

    @Test
    fun aLeftSwipeDeletesTheCover() {
        cover("gone", "Starboy")
        cover("kept", "My Way", minutesAgo = 5)
        val library = library()!!
        // ItemTouchHelper keeps its callback in the private field mCallback, read by reflection so
        // onSwiped can be called directly. The helper is the one ItemTouchHelper among the list's
        // item decorations; single() throws if there is none or more than one.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        val helper = (0 until rows(library).itemDecorationCount).map { rows(library).getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        (swipe.get(helper) as ItemTouchHelper.Callback).onSwiped(row(library, 0), ItemTouchHelper.LEFT)
        // Row 0 holds gone, the newer cover, so only its document may vanish while kept remains.
        Host.waitFor { Backend.read("users/${Backend.currentUid}/library/gone") == null }
        assertTrue(Backend.read("users/${Backend.currentUid}/library/kept") != null)
    }

    @Test
    fun publishingPutsTheCoverIntoSongsAndUnpublishingTakesItOut() {
        cover("mine", "Starboy")
        row(library()!!, 0).itemView.performClick()
        Host.waitFor { Host.current(activity) is PlayerFragment }
        val publish = Host.current(activity).requireView().findViewById<Button>(R.id.publishButton)
        // Waiting for the Publish label before the first click makes each toggle start from a
        // known state.
        Host.waitFor { publish.isShown && publish.text.toString() == "Publish" }

        publish.performClick()
        Host.waitFor { publish.isShown && publish.text.toString() == "Unpublish" }
        // Publishing copies the cover to songs/<id> and sets isPublished on the library document;
        // unpublishing removes the songs document.
        assertEquals("Starboy", Backend.read("songs/mine")?.get("songName"))
        assertEquals(true, Backend.read("users/${Backend.currentUid}/library/mine")?.get("isPublished"))

        publish.performClick()
        Host.waitFor { publish.isShown && publish.text.toString() == "Publish" }
        assertNull(Backend.read("songs/mine"))

        // The answer may come after the user has left the player.
        publish.performClick()
        activity.onBackPressed()
        Host.idle()
        // The third click's write still lands after the player was left, and back returns to the
        // library.
        assertEquals("Starboy", Backend.read("songs/mine")?.get("songName"))
        assertTrue(Host.current(activity) is LibraryFragment)
    }

    /** The states that the service's state broadcasts carry from now on. */
    private fun stateBroadcasts() = mutableListOf<Boolean>().also { states ->
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            // A missing IS_PLAYING extra counts as true, so only an explicit false entry marks a
            // pause.
            override fun onReceive(context: Context?, intent: Intent) { states += intent.getBooleanExtra("IS_PLAYING", true) }
        }, IntentFilter("PLAYBACK_STATE_CHANGE"))
    }

    @Test
    fun aRotationKeepsThePlayerAndItsSong() {
        cover("mine", "Starboy")
        row(library()!!, 0).itemView.performClick()
        Host.waitFor { Host.current(activity) is PlayerFragment }
        // Recording starts after the player opened, so the list holds only broadcasts sent during
        // the rotation.
        val states = stateBroadcasts()
        activity = Host.rotate()
        assertTrue(Host.current(activity) is PlayerFragment)
        // No broadcast during the activity's recreation carried a paused state.
        assertFalse(states.contains(false))
        // The service may not have connected yet when an activity ends.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
    }

    @Test
    fun tabsTappedOverAndOverLeaveOneStepBackToTheCoverScreen() {
        activity = Host.start()
        activity.findViewById<View>(R.id.closeBtnPremium).performClick()
        Host.idle()
        // Alternating the settings and explore tabs twice must not stack destinations: one back
        // press then reaches the cover screen.
        listOf(R.id.settings, R.id.explore, R.id.settings, R.id.explore).forEach {
            activity.findViewById<View>(it).performClick()
            Host.idle()
        }
        activity.onBackPressed()
        Host.waitFor { Host.nav(activity).currentDestination?.id == R.id.coverFragment2 }
    }

    @Test
    fun musicServiceFollowsItsCommands() {
        cover("mine", "Starboy")
        row(library()!!, 0).itemView.performClick()
        val service = Host.musicService()
        // The duration must exceed 30 s before seeking, since the seeks below target 10 s and the
        // full duration.
        Host.waitFor { Host.player().duration > 30_000 }
        // sendBroadcastSync delivers before returning, so each command's effect can be asserted on
        // the next line without idling; SEEK also carries SEEK_POSITION in milliseconds.
        fun command(name: String, position: Long? = null) {
            LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("MUSIC_SERVICE_COMMAND").putExtra("COMMAND", name)
                .apply { position?.let { putExtra("SEEK_POSITION", it) } })
        }
        // Each state broadcast carries the state that the command has just set.
        val states = stateBroadcasts()
        command("PAUSE")
        assertFalse(Host.player().playWhenReady)
        command("PLAY")
        assertTrue(Host.player().playWhenReady)
        assertEquals("mine", service.currentSong.value?.id)
        command("PAUSE")
        // The idle lets the last pause reach isPlaying; the list then holds exactly the three
        // states set by PAUSE, PLAY and PAUSE.
        Host.idle()
        assertEquals(false, service.isPlaying.value)
        assertEquals(listOf(false, true, false), states)
        command("SEEK", 10_000)
        // Positions are compared in whole seconds: 10 000 ms divides to 10.
        assertEquals(10L, Host.player().currentPosition / 1000)
        // A seek to the full duration is expected to leave the position at 10 s.
        command("SEEK", Host.player().duration)
        assertEquals(10L, Host.player().currentPosition / 1000)
        // RESTART must rewind to 0 and leave playback paused.
        command("RESTART")
        assertEquals(0L, Host.player().currentPosition / 1000)
        assertFalse(Host.player().playWhenReady)

        // The notification's Play/Pause button reaches the service as an intent's action, and
        // leaves the song as it is.
        fun notification() = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(1)
        fun tapNotification() {
            notification().actions.single().actionIntent.send()
            // Sending the PendingIntent only records a started service under Robolectric, so the
            // recorded intent is handed to onStartCommand by hand.
            service.onStartCommand(shadowOf(activity.application).nextStartedService, 0, 1)
        }
        tapNotification()
        assertTrue(Host.player().playWhenReady)
        // Once the player plays, the notification offers Pause: tapped before the song ends.
        Host.waitFor(afterEachTask = true) { notification().actions.single().title == "Pause" }
        tapNotification()
        assertFalse(Host.player().playWhenReady)
        // Idling lets the mini player receive the paused state before its icon is checked against
        // the play drawable.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.play, shadowOf(activity.findViewById<ImageView>(R.id.mini_player_play_pause).drawable).createdFromResId)
        assertEquals("Starboy", notification().extras.getString(android.app.Notification.EXTRA_TITLE))
    }
}
