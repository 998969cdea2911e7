package com.example.songcover.ui.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * PlaybackUpdateReceiver - Receives playback-related broadcasts and shows a short toast.
 */
class PlaybackUpdateReceiver : BroadcastReceiver() {
    /**
     * The intent's action and extras are ignored, so every delivered broadcast shows this same
     * toast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Toast.makeText(context, "Playback update received", Toast.LENGTH_SHORT).show()
    }
}
