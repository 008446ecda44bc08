package unnamed

import android.content.Context
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Episode
import com.lidroid.xutils.http.HttpHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

suspend fun Context.checkDownloadStatus(
    success: Ref.BooleanRef,
    isShow: Boolean,
    responseMessage: Ref.ObjectRef<Any?>,
    userId: String
) {
    withContext(Dispatchers.IO) {
        resolveDownloadState(userId, this@checkDownloadStatus, success, responseMessage)
    }

    // On success the work is always enqueued, and isShow gates only the toast.
    if (success.element) {
        if (isShow) {
            val appContext = EpisodeDownloader.appContext
            ToastUtils.showToast(appContext, appContext.getString(R.string.added_to_downloading_queue), 0)
        }
        DownloadScheduler.enqueueDownloadWork(this@checkDownloadStatus)
    } else {
        // A failure message is posted only when the helper set responseMessage and feedback was
        // requested.
        if (responseMessage.element != null && isShow) {
            MainThreadPoster.postToMainThread { ToastUtils.showToast(this@checkDownloadStatus, responseMessage.element.toString(), 0) }
        }
    }
}

/**
 * Marks one episode for download (IO thread): success is set when it was queued, otherwise
 * responseMessage tells why not (already downloaded, already queued, unknown episode).
 */
internal fun resolveDownloadState(
    episodeId: String,
    context: Context,
    success: Ref.BooleanRef,
    responseMessage: Ref.ObjectRef<Any?>
) {
    val episode = PodcastDatabase.findEpisodeById(episodeId)
    if (episode == null) {
        responseMessage.element = context.getString(R.string.invalid_param)
        return
    }
    when (episode.state) {
        HttpHandler.State.SUCCESS -> responseMessage.element = context.getString(R.string.already_downloaded)
        HttpHandler.State.WAITING, HttpHandler.State.STARTED, HttpHandler.State.LOADING ->
            responseMessage.element = context.getString(R.string.added_to_downloading_queue)
        else -> {
            queueForDownload(episode)
            success.element = true
        }
    }
}

/** Puts the episode at the end of the download queue, with its save path and no progress yet. */
internal fun queueForDownload(episode: Episode) {
    episode.state = HttpHandler.State.WAITING
    episode.progress = 0
    episode.fileLength = 0
    episode.fileName = ToastUtils.fileNameOf(episode.media_url)
    episode.fileSavePath = ToastUtils.buildFileSavePath(episode, episode.podcast_id)
    episode.downloadAt = (System.currentTimeMillis() / 1000).toInt()
    PodcastDatabase.updateDownloadState(episode)
    EpisodeDownloader.INSTANCE.postDownloadEvent(episode)
}

/** The block EpisodeDownloader.downloadEpisode launches in the App scope. */
class DownloadStatusCoroutine(
    private val success: Ref.BooleanRef,
    private val isShow: Boolean,
    private val context: Context,
    private val responseMessage: Ref.ObjectRef<Any?>,
    private val episodeId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.checkDownloadStatus(success, isShow, responseMessage, episodeId)
    }
}

/**
 * The block EpisodeDownloader.restoreDownloads launches at start-up: when unfinished downloads
 * are left in the database, the downloading worker is enqueued again.
 */
class RestoreDownloadsCoroutine(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While the worker runs it owns currentEpisode, which getFirstDownloading overwrites.
        if (EpisodeDownloader.isDownloading) return
        val pending = withContext(Dispatchers.IO) { EpisodeDownloader.getFirstDownloading() }
        if (pending != null) {
            DownloadScheduler.enqueueDownloadWork(context)
        }
    }
}
