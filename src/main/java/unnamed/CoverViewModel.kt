/*
 * Keeps the cover screen's choices as LiveData and the song request being built as a StateFlow of
 * SongCreated. isButtonEnabled is derived, not set: a MediatorLiveData recomputes it from both
 * choices whenever either one changes. Each request setter replaces the whole value with a copy
 * that changes only its own fields, so every change reaches collectors as a new value; a copy
 * equal to the current value is not emitted again.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.songcover.ui.model.SongCreated
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The cover screen's request: the chosen voice and song, and the create button's state, which is
 * enabled only once both are chosen.
 */
class CoverViewModel : ViewModel() {
    private val _youtubeTitle = MutableLiveData("")
    val youtubeTitle: LiveData<String> get() = _youtubeTitle

    private val _selectedVoice = MutableLiveData("")
    val selectedVoice: LiveData<String> get() = _selectedVoice

    private val _createSongRequest = MutableStateFlow(SongCreated())
    val createSongRequest: StateFlow<SongCreated> get() = _createSongRequest

    val isButtonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The lambda ignores the value it is handed and reads both sources, so either source
        // triggers the same check. For example, title "Starboy" with voice "" gives false, and
        // once a voice is set it gives true. A MediatorLiveData only follows its sources while it
        // has an active observer.
        val update = { _: String? ->
            value = !_youtubeTitle.value.isNullOrEmpty() && !_selectedVoice.value.isNullOrEmpty()
        }
        addSource(_youtubeTitle, update)
        addSource(_selectedVoice, update)
    }

    fun setYoutubeTitle(title: String) {
        _youtubeTitle.value = title
    }

    fun updateSelectedVoice(voice: String) {
        _selectedVoice.value = voice
    }

    /** Takes the voice of the given request and keeps the song, token and referral already set. */
    fun updateCreateSongRequest(request: SongCreated) {
        // Only these three fields come from the argument, so a caller may pass a SongCreated that
        // has only its voice fields set.
        _createSongRequest.value = _createSongRequest.value.copy(
            model_name = request.model_name, image = request.image, song_name = request.song_name
        )
    }

    fun setCreateSongRequestYoutubeLink(youtubeLink: String) {
        _createSongRequest.value = _createSongRequest.value.copy(youtubeLink = youtubeLink)
    }

    fun setCreateSongRequestIdToken(token: String) {
        _createSongRequest.value = _createSongRequest.value.copy(idToken = token)
    }

    fun setCreateSongRequestReferal(referral: String) {
        _createSongRequest.value = _createSongRequest.value.copy(referral = referral)
    }
}
