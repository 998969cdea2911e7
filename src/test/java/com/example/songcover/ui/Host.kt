package com.example.songcover.ui

import android.content.ComponentName
import android.content.Intent
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The host's part of a run under Robolectric: the backend stand-in is up, and binding to
 * MusicService reaches the service itself, as it does on a device. Frames take 16 ms, as on a
 * device: the cover screen lays itself out again after every layout pass, and with frames of no
 * length an idle main looper would never be reached.
 */
object Host {
    fun boot() {
        Backend.start()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java))
        )
    }
}
