/*
 * Loads the pager's data through PodcastLoader on the IO dispatcher, then publishes it on the
 * caller's dispatcher. The loader fills holders that carry the podcast, the episode list and the
 * current index out of the IO block. After that block, the index, the episodes and the podcast are
 * set on the view model, in that order.
 */
package unnamed

import com.elrinix.app.podcast.model.Episode
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

internal class LoadPodcastsLambda(
    private val viewModel: PlaybackViewModel,
    private val ids: Array<String>?,
    private val keyword: String?,
) {
    suspend fun run() {
        val podcastRef = ObjectHolder()
        val episodeOutRef = ObjectHolder()
        val indexOutRef = Ref.IntRef()
        // Stays -1 if the loader sets no index, and -1 is then published as the current index.
        indexOutRef.element = -1
        val episodeResultRef = ObjectHolder()
        episodeResultRef.value = ArrayList<Episode>()
        withContext(Dispatchers.IO) {
            val targetId = ids
            val keywordArg = keyword
            val indexOut = indexOutRef
            val episodesOut = episodeResultRef.value as ArrayList<Episode>
            val podcastOut = podcastRef
            PodcastLoader(targetId, episodeOutRef, keywordArg, indexOut, episodesOut, viewModel, podcastOut, null).run()
        }
        // Runs after `withContext` has returned, so the LiveData values are set back on the
        // caller's dispatcher.
        viewModel.currentIndex.value = indexOutRef.element
        val episodesList = episodeResultRef.value as ArrayList<Episode>
        viewModel.episodes.value = episodesList
        val podcast = podcastRef.value
        // A null podcast only logs a warning. The index and the episodes have already been
        // published.
        if (podcast != null) {
            viewModel.loading.value = podcast
        } else {
            Logger2.warn("v player vm v2 init data failed: podcast = null")
        }
    }
}

/** Loads the pager's episodes, current index and podcast into the view model. */
suspend fun PlaybackViewModel.loadPodcasts(ids: Array<String>?, keyword: String?) =
    LoadPodcastsLambda(this, ids, keyword).run()
