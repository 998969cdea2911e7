/*
 * Checks a first start of MainActivity for a user who has not paid. It opens on the paywall with
 * the bottom navigation hidden, and closing the paywall reaches the cover screen with the
 * navigation shown. The nav controller is taken from the NavHostFragment directly. Each step idles
 * the paused main looper before asserting, because navigation and visibility changes wait in its
 * queue.
 */
package com.example.songcover.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvarix.singai.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    @Before
    fun boot() = Host.boot()

    @Test
    fun unpaidUserStartsOnThePaywallAndClosingItReachesTheCoverScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.idle()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.paywallFragment, nav.currentDestination?.id)
        assertEquals(View.GONE, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility)

        activity.findViewById<View>(R.id.closeBtnPremium).performClick()
        Host.idle()
        assertEquals(R.id.coverFragment2, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility)
    }
}
