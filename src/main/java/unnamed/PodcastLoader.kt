package unnamed

import com.elrinix.app.podcast.model.Episode
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Blocking load of the video pager's data, for the io dispatcher: the playable episodes of ids
 * (or of currentId alone when ids is null), from the local database or else from the API; the
 * index and episode of currentId; its podcast; and each episode's saved play position (ms) in the
 * view model's playbackPositions, where seeking to a page reads it.
 */
internal class PodcastLoader(
    private val ids: Array<String>?,
    private val episodeOut: ObjectHolder,
    private val currentId: String?,
    private val indexOut: Ref.IntRef,
    private val episodesOut: ArrayList<Episode>,
    private val viewModel: PlaybackViewModel,
    private val podcastOut: ObjectHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    fun run() {
        val idList = ids ?: currentId?.let { arrayOf(it) } ?: return
        for (id in idList) {
            val episode = PodcastDatabase.findEpisodeById(id) ?: EpisodeRepository.fetchEpisode(id, null)?.episode
            if (Episode.checkPlayable(episode)) {
                episodesOut.add(episode!!)
            }
        }
        for (episode in episodesOut) {
            // Positions are stored in seconds; -1 (none stored) starts at 0.
            val seconds = PodcastDatabase.getPlayPosition(episode.id)
            viewModel.playbackPositions[episode.id] = if (seconds > 0) seconds * 1000L else 0L
        }
        // -1 when currentId is not among the loaded episodes.
        indexOut.element = episodesOut.indexOfFirst { it.id == currentId }
        val current = episodesOut.getOrNull(indexOut.element) ?: return
        episodeOut.value = current
        podcastOut.value = PodcastDatabase.findPodcastById(current.podcast_id)
            ?: PodcastRepository.loadSinglePodcast(current.podcast_id, current.id_tag)
    }
}
