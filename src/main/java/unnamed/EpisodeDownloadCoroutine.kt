package unnamed

import android.content.Context
import com.elrinix.app.generic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Queues episodes on IO and shows the toast and schedules download work when at least one was
 * queued. The helper reports back through the Ref holders.
 */
suspend fun Context.startEpisodeDownload(
    podcastId: Array<String>,
    episodeHolder: Ref.BooleanRef,
    success: Ref.IntRef,
    errorHolder: Ref.ObjectRef<Any?>
) {
    // The holders are read only after this block returns on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        queueEpisodesForDownload(episodeHolder, success, errorHolder, this@startEpisodeDownload, podcastId)
    }

    // success counts queued episodes, so 0 means nothing was added and nothing is scheduled.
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

    // A null holder is only logged, so the live data keeps its previous value.
    episodeHolder.element?.let {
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
