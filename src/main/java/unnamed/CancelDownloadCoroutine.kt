package unnamed

import com.elrinix.app.podcast.model.Episode
import com.lidroid.xutils.db.sqlite.Selector
import com.lidroid.xutils.http.HttpHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelDownloadCoroutine(onComplete: SwitchSupplier) {
    // The running call is cancelled first, on the caller's thread, before pending downloads are
    // cleared on IO.
    EpisodeDownloader.currentCall?.cancel()

    withContext(Dispatchers.IO) {
        cancelPendingDownloads()
    }

    // With no current episode nothing is persisted, but onComplete still runs.
    EpisodeDownloader.currentEpisode?.let { downloadingEpisode ->
        downloadingEpisode.state = HttpHandler.State.CANCELLED
        EpisodeDownloader.dbUtils.update(EpisodeDownloader.currentEpisode, "state")
        EpisodeDownloader.INSTANCE.postDownloadEvent(EpisodeDownloader.currentEpisode)
    }

    onComplete.invoke()
}

/**
 * Takes every queued, unfinished episode out of the queue (IO thread): its state goes back to
 * NULL and the partial file is removed.
 */
internal fun cancelPendingDownloads() {
    val pending = EpisodeDownloader.dbUtils.findAll(
        Selector.from(Episode::class.java).where("state", "<", HttpHandler.State.FAILURE.value())
    ) ?: return
    val ids = pending.map { (it as Episode).id }.toTypedArray()
    EpisodeDownloader.cancelDownloads(ids)
}
