/*
 * Boots the app through Host.launch on a fixed 411 by 891 dp xxhdpi screen. It prints each
 * visible, non-blank text of the first screen and saves a PNG of its decor view. texts walks the
 * tree depth first and stops at any view that is not VISIBLE, so children of a hidden group are
 * skipped even when visible themselves.
 */
package com.example.songcover.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File

/**
 * The start command (README): boots MyApplication and the launcher (SplashActivity, which opens
 * the walkthrough or MainActivity) under Robolectric with the backend stand-in up, prints the
 * visible texts of the first screen and writes its screenshot to target/start.png. Surefire runs
 * it only with -Pstart.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start {
    @Test
    fun start() {
        Host.boot()
        val activity = Host.launch()
        val root = activity.window.decorView
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        texts(root).forEach { println("screen: $it") }
        // The bitmap takes the decor view's laid-out size. Native graphics mode is what lets draw
        // produce real pixels; quality 100 has no effect on lossless PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }
}
