/*
 * Keeps the cover card currently shown in the player and a publish status string, both exposed
 * read-only as LiveData.
 */
package com.example.songcover.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.songcover.ui.model.UserLibrary

class PlayerViewModel : ViewModel() {
    private val _currentCard = MutableLiveData<UserLibrary>()
    private val _status = MutableLiveData<String?>(null)

    val currentCard: LiveData<UserLibrary> = _currentCard
    val status: LiveData<String?> = _status




    /**
     * Call on the main thread; observers of currentCard then receive the new card.
     */
    fun setCurrentCard(card: UserLibrary) {
        _currentCard.value = card
    }

    fun updatePublishStatus(status: String) {
    }
}
