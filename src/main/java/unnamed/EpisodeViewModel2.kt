package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.PlayingStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of one video pager page (EpisodeFragment): its episode, the play statistics of the
 * current session, and the page-skip and edit-mode states the page reacts to.
 */
class EpisodeViewModel2(application: Application) : BaseViewModel(application) {

    enum class SkipCommand { PREVIOUS, NEXT }

    val episodeLiveData = MutableLiveData<Episode?>()
    val skipCommandLiveData = MutableLiveData<SkipCommand?>()
    val editModeLiveData = MutableLiveData<Boolean>()

    /** The running play session's statistics; created when playback of the page starts. */
    @JvmField
    var playingStats: PlayingStats? = null

    /** Episodes the skip commands move through, and the selected one's index. */
    val dataList = ArrayList<Episode>()
    val selectedIndex = MutableLiveData<Int>()

    fun getDataListSize(): Int = dataList.size

    fun selectPrevious() {
        val index = selectedIndex.value ?: 0
        if (index > 0) selectedIndex.value = index - 1
    }

    fun selectNext() {
        val index = selectedIndex.value ?: 0
        if (index + 1 < dataList.size) selectedIndex.value = index + 1
    }

    /** Loads the episode (local database first, then the API) into episodeLiveData. */
    fun fetch(episodeId: String) {
        if (episodeId.isEmpty()) return
        viewModelScope.launch {
            val episode = withContext(Dispatchers.IO) {
                PodcastDatabase.findEpisodeById(episodeId)
                    ?: EpisodeRepository.fetchEpisode(episodeId, null)?.episode
            }
            if (episode != null) {
                episodeLiveData.value = episode
            } else {
                Logger2.warn("v player page: episode %s not found", episodeId)
            }
        }
    }
}
