/*
 * Holds the song, voice and cover a user picks during onboarding, so every screen sharing this
 * ViewModel observes the same choices.
 */
package com.example.songcover.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.songcover.ui.model.Cover
import com.example.songcover.ui.model.SongOnboarding
import com.example.songcover.ui.model.VoiceOnboarding

class BoardingViewModel : ViewModel() {
    /**
     * Each LiveData starts with no value, so observers receive nothing until the matching select
     * call runs.
     */
    private val _selectedSong = MutableLiveData<SongOnboarding>()
    private val _selectedVoice = MutableLiveData<VoiceOnboarding>()
    private val _selectedItem = MutableLiveData<Cover>()
    val selectedSong: LiveData<SongOnboarding> = _selectedSong
    val selectedVoice: LiveData<VoiceOnboarding> = _selectedVoice
    val selectedItem: LiveData<Cover> = _selectedItem

    /**
     * Must run on the main thread because it sets value directly; each call replaces the earlier
     * pick.
     */
    fun selectSong(song: SongOnboarding) {
        _selectedSong.value = song
    }


    fun selectVoice(voice:VoiceOnboarding) {
        _selectedVoice.value = voice
    }

    fun selectItem(item:Cover) {
        _selectedItem.value = item
    }
}
