package unnamed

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
        EpisodeDownloader.db.update(EpisodeDownloader.currentEpisode, "state")
        EpisodeDownloader.downloadListener.postDownloadEvent(EpisodeDownloader.currentEpisode)
    }

    onComplete.invoke()
}
