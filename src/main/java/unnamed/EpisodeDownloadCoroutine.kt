/*
 * Queues a batch of episodes for download and loads player data, doing the database work on the IO
 * dispatcher and passing results back through Ref holders. EpisodeDownloadCoroutine.invoke calls
 * startEpisodeDownload, which runs queueEpisodesForDownload on IO and then, back on the caller's
 * dispatcher, shows a toast and calls DownloadScheduler.enqueueDownloadWork once if anything was
 * queued. loadPlayerData follows the same pattern through fetchPlayerData and publishes each
 * non-null result. The holders are written only inside the IO block and read only after
 * withContext returns.
 */
package unnamed

import android.content.Context
import com.elrinix.app.generic.R
import com.lidroid.xutils.http.HttpHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

suspend fun Context.startEpisodeDownload(
    podcastId: Array<String>,
    episodeHolder: Ref.BooleanRef,
    success: Ref.IntRef,
    errorHolder: Ref.ObjectRef<Any?>
) {
    withContext(Dispatchers.IO) {
        queueEpisodesForDownload(episodeHolder, success, errorHolder, this@startEpisodeDownload, podcastId)
    }

    // success counts only the episodes that were actually queued. For example, ids [a, b], where a
    // is already downloaded and b is unknown, leave it at 0, so no toast is shown and no work is
    // scheduled. episodeHolder and errorHolder are not read here.
    if (success.element > 0) {
        val appContext = EpisodeDownloader.appContext
        ToastUtils.showToast(appContext, appContext.getString(R.string.added_to_downloading_queue), 0)
        DownloadScheduler.enqueueDownloadWork(this@startEpisodeDownload)
    }
}

suspend fun MainViewModel.loadPlayerData(podcastId: String, programId: String) {
    val episodeHolder = Ref.ObjectRef<Any?>()
    val podcastHolder = Ref.ObjectRef<Any?>()

    withContext(Dispatchers.IO) {
        fetchPlayerData(episodeHolder, podcastId, programId, podcastHolder, this@loadPlayerData)
    }

    episodeHolder.element?.let {
        // This runs after withContext returns, so it is on the caller's dispatcher, not IO. The
        // episode goes to loadingLiveData and the podcast goes to errorLiveData.
        loadingLiveData.value = it
    } ?: run {
        Logger2.error("v player vm v2 init data failed: episode = null")
    }

    podcastHolder.element?.let {
        errorLiveData.value = it
    } ?: run {
        Logger2.error("v player vm v2 init data failed: podcast = null")
    }
}

/**
 * Queues each known episode that is neither downloaded nor already queued (IO thread).
 * episodeHolder tells whether any id was found, success counts the queued ones and errorHolder
 * keeps the reason when an id is unknown.
 */
internal fun queueEpisodesForDownload(
    episodeHolder: Ref.BooleanRef,
    success: Ref.IntRef,
    errorHolder: Ref.ObjectRef<Any?>,
    context: Context,
    ids: Array<String>
) {
    // An unknown id does not stop the loop. errorHolder keeps only the message for the last
    // unknown id, because each one overwrites it.
    for (id in ids) {
        val episode = PodcastDatabase.findEpisodeById(id)
        if (episode == null) {
            errorHolder.element = context.getString(R.string.invalid_param)
            continue
        }
        // This is set for every id that is found, including ones skipped below. It means some id
        // exists, not that any episode was queued.
        episodeHolder.element = true
        // Finished or in-progress episodes are left alone. Any other state, including failed or
        // cancelled, is reset to WAITING with zero progress by queueForDownload.
        when (episode.state) {
            HttpHandler.State.SUCCESS, HttpHandler.State.WAITING, HttpHandler.State.STARTED,
            HttpHandler.State.LOADING -> Unit
            else -> {
                queueForDownload(episode)
                success.element++
            }
        }
    }
}

/** Reads the episode and its podcast for the player from the database (IO thread). */
internal fun fetchPlayerData(
    episodeHolder: Ref.ObjectRef<Any?>,
    podcastId: String,
    programId: String,
    podcastHolder: Ref.ObjectRef<Any?>,
    viewModel: MainViewModel
) {
    // Both lookups run even when the first finds nothing. Either holder can stay null, and
    // loadPlayerData logs each null separately.
    episodeHolder.element = PodcastDatabase.findEpisodeById(programId)
    podcastHolder.element = PodcastDatabase.findPodcastById(podcastId)
}

/** The block EpisodeDownloader.startDownload launches in the App scope. */
class EpisodeDownloadCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val episodeHolder: Ref.BooleanRef,
    private val success: Ref.IntRef,
    private val errorHolder: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val ids: Array<String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. Ids, holders and context all come from the constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        context.startEpisodeDownload(ids, episodeHolder, success, errorHolder)
    }
}
