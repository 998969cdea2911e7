package com.example.songcover.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of a run under Robolectric: the backend stand-in is up, and binding to
 * MusicService reaches the service itself, as it does on a device. The cover screen lays itself
 * out again after every layout pass, so the main looper is never idle: idle() runs it for half a
 * second of frames instead.
 */
object Host {
    fun boot() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java))
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
