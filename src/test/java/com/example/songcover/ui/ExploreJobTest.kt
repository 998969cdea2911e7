/*
 * Tests the explore list against songs written straight to the Backend, each published with a
 * listen count and a creation time some days back. Popular mode ranks by listens within the
 * selected period: the week by default, then the month, then all time, with at most 30 rows. New
 * mode lists songs newest first. The tests read each row's song name in order after scrolling it
 * into view. Tapping a row opens the player and adds one listen to that song's document.
 */
package com.example.songcover.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.songcover.ui.fragments.ExploreFragment
import com.example.songcover.ui.fragments.PlayerFragment
import com.google.firebase.Timestamp
import com.ixvarix.singai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExploreJobTest {
    private lateinit var activity: MainActivity

    @Before
    fun boot() = Host.boot()

    @After
    fun finish() = Host.finish()

    /**
     * createdAt is the given number of days back plus one more minute, 86_400_000 ms being a day.
     * daysAgo 0 is a minute old, and daysAgo 6 is six days and a minute, still inside the week.
     */
    private fun published(id: String, listens: Long, daysAgo: Int) = Backend.write("songs/$id") {
        mapOf("songName" to id, "artistName" to "Goku", "image" to "", "soundUrl" to "${Backend.baseUrl}sound/$id.wav",
            "listenCount" to listens, "isPublished" to true,
            "createdAt" to Timestamp(Date(System.currentTimeMillis() - daysAgo * 86_400_000L - 60_000)))
    }

    private fun explore(): RecyclerView {
        activity = Host.start()
        // The paywall shows first on start and has to be closed before the bottom menu's explore
        // tab can be reached.
        activity.findViewById<View>(R.id.closeBtnPremium).performClick()
        Host.idle()
        activity.findViewById<View>(R.id.explore).performClick()
        Host.waitFor { Host.current(activity) is ExploreFragment }
        return Host.current(activity).requireView().findViewById(R.id.rvExplore)
    }

    /** The song names the list shows, in order, once it has the given number of rows. */
    private fun shown(list: RecyclerView, rows: Int): List<String> {
        // Waits for the exact row count, then scrolls to each position in turn, because only
        // laid-out rows have holders to read.
        Host.waitFor { list.adapter?.itemCount == rows }
        return (0 until rows).map { position ->
            list.scrollToPosition(position)
            Host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.songName).text.toString()
        }
    }

    private fun tap(id: Int) = Host.current(activity).requireView().findViewById<View>(id).performClick()

    @Test
    fun publishedCoversShowByPeriodAndNewestAndATapCountsAListen() {
        published("week", 5, 2)
        published("month", 50, 20)
        published("old", 500, 100)
        published("today", 1, 0)
        val list = explore()
        // The week holds "week" (5 listens) and "today" (1); "month" at 20 days is outside it.
        assertEquals(listOf("week", "today"), shown(list, 2))
        tap(R.id.monthlyButton)
        assertEquals(listOf("month", "week", "today"), shown(list, 3))
        tap(R.id.alltimeButton)
        assertEquals(listOf("old", "month", "week", "today"), shown(list, 4))
        // The monthly period is chosen before switching to new, so the return to popular below
        // shows whether the period was kept.
        tap(R.id.monthlyButton)
        tap(R.id.newButton)
        // Newest first: 0, 2, 20, then 100 days back.
        assertEquals(listOf("today", "week", "month", "old"), shown(list, 4))
        // Back on popular, the highlighted period holds.
        tap(R.id.popularButton)
        assertEquals(listOf("month", "week", "today"), shown(list, 3))
        tap(R.id.newButton)
        assertEquals(listOf("today", "week", "month", "old"), shown(list, 4))

        list.scrollToPosition(1)
        Host.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Host.waitFor { Host.current(activity) is PlayerFragment }
        assertEquals("week", Host.current(activity).requireView().findViewById<TextView>(R.id.songName).text.toString())
        // The tap on "week" raised its count from 5 to 6.
        assertEquals(6L, Backend.read("songs/week")?.get("listenCount"))
    }

    @Test
    fun theWeekEndsSevenDaysBackAndPopularShowsThirtyAtMost() {
        published("sixDays", 1, 6)
        published("eightDays", 2, 8)
        (1..30).forEach { published("old$it", 100L + it, 40) }
        val list = explore()
        // At 8 days, eightDays is past the week.
        assertEquals(listOf("sixDays"), shown(list, 1))
        tap(R.id.alltimeButton)
        val all = shown(list, 30)
        assertEquals("old30", all.first())
        assertEquals("old1", all.last())
    }
}
