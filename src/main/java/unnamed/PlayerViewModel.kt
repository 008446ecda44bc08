package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.player.AudioPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the video player (VPlayerActivityV2): dataLiveData carries the player service's
 * in-app binder, loadingLiveData the episode and errorLiveData its podcast.
 */
class PlayerViewModel(application: Application) : BaseViewModel(application) {

    val dataLiveData = MutableLiveData<SourceWrapper2?>()
    val loadingLiveData = MutableLiveData<Episode?>()
    val errorLiveData = MutableLiveData<Podcast?>()

    /** Set while the player service is bound; the activity unbinds it when destroyed. */
    var serviceConnection: ServiceConnection? = null

    fun connectToService(context: Context) {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                dataLiveData.value = service as? SourceWrapper2
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                dataLiveData.value = null
            }
        }
        // The extra makes the service answer with its in-app binder instead of the browser one.
        val intent = Intent(context, AudioPlayerService::class.java)
            .putExtra("bind_player_service_from", "video_bind")
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            serviceConnection = connection
        }
    }

    /**
     * Loads the episode and its podcast (local database first, then the API) and publishes the
     * podcast before the episode, since the episode's views read the podcast.
     */
    fun fetchEpisodeMetadata(id: String?, idTag: String?) {
        if (id.isNullOrEmpty()) return
        viewModelScope.launch {
            var podcast: Podcast? = null
            val episode = withContext(Dispatchers.IO) {
                val found = PodcastDatabase.findEpisodeById(id)
                    ?: EpisodeRepository.fetchEpisode(id, idTag)?.episode
                if (found != null) {
                    podcast = PodcastDatabase.findPodcastById(found.podcast_id)
                        ?: PodcastRepository.loadSinglePodcast(found.podcast_id, idTag)
                }
                found
            }
            if (episode == null) {
                Logger2.warn("v player vm v2 init data failed: episode = null")
                return@launch
            }
            errorLiveData.value = podcast
            loadingLiveData.value = episode
        }
    }
}
