/*
 * Shared test harness: boot prepares the Backend, system properties, frames, animations and a
 * MusicService before each test, and finish undoes what a test leaves behind. boot has to run
 * before any other call, because the service is created there. idle and waitFor drive the paused
 * main looper by hand. start, rotate, launch and coverScreen build activities through Robolectric
 * controllers, rotate needing start first. nav and current find the NavHostFragment and its
 * current screen.
 */
package com.example.songcover.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityThread
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.example.songcover.ui.dataStore.dataStore
import com.example.songcover.ui.fragments.CoverFragment
import com.ixvarix.singai.R
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The host's part of a run under Robolectric: the backend stand-in is up, and binding to or
 * starting MusicService reaches the service itself, as it does on a device. Each frame moves the clock on,
 * as on a device. The cover screen lays itself out again after every layout pass, so the main
 * looper is never idle: idle() runs its next 300 tasks instead, which moves the clock along too.
 */
object Host {
    /**
     * Created in boot; finish, idle, musicService and player all assume boot has run.
     */
    private lateinit var service: ServiceController<MusicService>

    fun boot() {
        // As on a device, where Retrofit hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        Backend.start()
        // The sample covers of the walkthrough stand at the backend stand-in.
        System.setProperty("singai.media.url", Backend.baseUrl + "covers/")
        ShadowChoreographer.setPaused(false)
        // Animations off, as a device can set them: the progress screen starts a new title
        // animation every millisecond.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        val app = RuntimeEnvironment.getApplication()
        // One service instance per test serves both bindings and started intents.
        service = Robolectric.buildService(MusicService::class.java).create()
        // Robolectric records bindService's intents among the started ones too; a device starts
        // the service only for startService, so idle() is handed those alone.
        ShadowInstrumentation::class.java.getDeclaredField("startedServices").apply { isAccessible = true }.set(
            shadowOf((RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation),
            object : ArrayList<Intent.FilterComparison>() {
                override fun add(element: Intent.FilterComparison) =
                    Throwable().stackTrace.none { it.methodName == "bindService" } && super.add(element)
            })
        // Binding returns the service's own binder, so bound clients reach this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.get().onBind(Intent(app, MusicService::class.java))
        )
    }

    /** Leaves no user, document, stored setting, purchase or playing service to the next test. */
    fun finish() {
        // Each test gets a fresh service in boot, so this one is destroyed before the stored
        // settings, Backend and paid state are cleared.
        service.get().onDestroy()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
        Backend.reset()
        Purchases.setPaidForTest(false)
    }

    /** Runs the main looper's next 300 tasks, or fewer once [until] holds. */
    fun idle(until: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(300) {
            if (until()) return
            // Each pass hands at most one pending started intent to the service as a start command
            // with flags 0 and start ID 1.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let { service.withIntent(it).startCommand(0, 1) }
            // With nothing scheduled the clock still moves on, as on a device: the player's own
            // thread waits on it.
            if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() else ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        }
    }

    /**
     * Runs the main looper, and lets the backend's threads work, until the condition holds. A
     * state that may last only a few tasks, such as a song that ends at once, is looked for
     * after each task.
     */
    fun waitFor(afterEachTask: Boolean = false, condition: () -> Boolean) {
        // At most 100 rounds of idle and a 50 ms sleep each, so a wait lasts at least five seconds
        // of real time before it times out. The sleep gives the backend's threads time to answer.
        repeat(100) {
            if (condition()) return
            // With afterEachTask, the condition is passed to idle as its stop check, so it is
            // tested between single tasks rather than only between rounds.
            idle { afterEachTask && condition() }
            Thread.sleep(50)
        }
        // One last check after the final round, so a state reached during the last sleep still
        // passes.
        assertTrue("timed out", condition())
    }

    fun musicService(): MusicService = service.get()

    /** MusicService's player. */
    fun player(): ExoPlayer = MusicService::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(service.get()) as ExoPlayer

    private lateinit var started: ActivityController<MainActivity>

    /**
     * setup takes the activity through create, start and resume, and the controller is kept for
     * rotate.
     */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get().also { idle() }

    /** Builds the started activity again, as a rotation does. */
    fun rotate(): MainActivity = started.recreate().get().also { idle() }

    /** Starts the app from its launcher, as a device does: the splash, then the activity that it opens. */
    fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash finishes by itself; the activity it asked to start is then built from that
        // same intent.
        waitFor { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        // The started intent must name its component explicitly, or this throws.
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get().also { idle() }
    }

    /**
     * Starts the app and leaves the paywall for the cover screen, once its voices are in: a
     * subscriber restores the purchase there, an unpaid user closes it.
     */
    fun coverScreen(subscriber: Boolean): MainActivity {
        // The paid state is set before the activity starts, so the paywall sees it from the first
        // check.
        Purchases.setPaidForTest(subscriber)
        val activity = start()
        activity.findViewById<View>(if (subscriber) R.id.restoreButtonLayout else R.id.closeBtnPremium).performClick()
        waitFor { current(activity) is CoverFragment }
        val cover = current(activity) as CoverFragment
        // More than 8 cards makes the locked positions the tests use available, and a non-empty
        // counter means the user document has loaded.
        waitFor { (cover.design.rvVoiceCard.adapter?.itemCount ?: 0) > 8 && cover.design.tokenCounterText.text.isNotEmpty() }
        return activity
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Throws if the host has no primary navigation fragment yet, so callers wait for navigation
     * before using it.
     */
    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
}
