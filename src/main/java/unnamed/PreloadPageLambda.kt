/*
 * Starts a preload for one page. The play URL is resolved on the caller's dispatcher, and
 * `preloadPage` of the view model's preload source then runs on the IO dispatcher with that URL,
 * the page position and the episode id.
 */
package unnamed

import com.elrinix.app.podcast.model.Episode
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class PreloadPageLambda(
    private val position: Int,
    private val viewModel: PlaybackViewModel,
    private val episode: Episode,
) {
    suspend fun run() {
        Logger2.debug(StringFormatter.format(position, "launch preload video of page "))
        // `preloadInfo` must already hold a PreloadInfo, or this cast throws.
        val preloadSource = viewModel.preloadInfo.value as PreloadInfo
        val episodeId = episode.id
        val playUrl = EpisodePlayHelper.resolvePlayUrl(episode, true)
        withContext(Dispatchers.IO) {
            preloadSource.preloadPage(playUrl, position, episodeId)
        }
    }
}

/** Preloads the start of a page's video into the player cache; a null episode preloads nothing. */
suspend fun PlaybackViewModel.preloadPage(position: Int, episode: Episode?) {
    if (episode != null) {
        PreloadPageLambda(position, this, episode).run()
    }
}
