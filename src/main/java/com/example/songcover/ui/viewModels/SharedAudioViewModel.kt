/*
 * Holds the clone flow's inputs as LiveData on one activity-shared ViewModel, so each screen
 * writes its part and the upload reads them together. clear resets the takes, name and picture
 * between clones but leaves idToken as it is.
 */
package com.example.songcover.ui.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.songcover.ui.model.AudioRecord

/**
 * What the clone screens gather for the upload, shared through the activity: the takes, the
 * voice's name and picture, and the user's ID token.
 */
class SharedAudioViewModel : ViewModel() {
    val audioFilePaths = MutableLiveData<MutableList<AudioRecord>>(mutableListOf())
    val voiceName = MutableLiveData<String>()
    val voiceImage = MutableLiveData<String>()
    val idToken = MutableLiveData<String>()

    /** A new clone starts with no take, name or picture. */
    fun clear() {
        audioFilePaths.value = mutableListOf()
        voiceName.value = null
        voiceImage.value = null
    }
}
