package unnamed

import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class PreloadPageLambda(
    private val position: Int,
    private val activity: VPlayerActivityV3,
    private val episode: Episode,
) {
    suspend fun run() {
        Logger2.debug(StringFormatter.format(position, "launch preload video of page "))
        // The view model state and the play URL are read on the calling context; only the preload
        // runs on the IO dispatcher.
        val preloadSource = activity.viewModel.preloadInfo.value
        val episodeId = episode.id
        val playUrl = EpisodePlayHelper.resolvePlayUrl(episode, true)
        withContext(Dispatchers.IO) {
            preloadCoroutine(preloadSource, episodeId, playUrl, position)
        }
    }
}
