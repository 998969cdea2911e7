package com.example.songcover.ui.objects

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.example.songcover.ui.fragments.PlayerFragment
import com.example.songcover.ui.model.UserLibrary

object MyExoPlayer {
    var instance: ExoPlayer? = null
        /**
         * Only startPlaying assigns instance and currentSong; callers read them.
         */
        private set

    var currentSong: UserLibrary?=null
        private set

    /**
     * Releases the previous player, builds a new one on every call and replaces instance. Playback
     * starts only when the song has a soundUrl.
     */
    fun startPlaying(fragment: PlayerFragment, song: UserLibrary) {
        instance?.release()
        instance= ExoPlayer.Builder(fragment.requireContext()).build()
        currentSong=song

        song.soundUrl?.let {
            val mediaItem= MediaItem.fromUri(it)
            instance?.setMediaItem(mediaItem)
            instance?.prepare()
            instance?.play()
        }
    }
}
