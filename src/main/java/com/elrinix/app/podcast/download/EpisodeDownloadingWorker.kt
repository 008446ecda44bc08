/*
 * Works through the EpisodeDownloader queue as a WorkManager coroutine job, one episode at a time.
 * For each episode it shows a notification and downloads the media with a resumable Range request.
 * The response body goes to handleFileResponse, and the outcome is recorded as SUCCESS or
 * CANCELLED through updateState. isDownloading, currentEpisode and currentCall live on the shared
 * EpisodeDownloader instance; they are set here and cleared when the loop ends. Failures only
 * clear allSuccess, which is logged, and the worker returns success either way.
 */
package com.elrinix.app.podcast.download

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lidroid.xutils.http.HttpHandler
import java.io.File
import unnamed.ApiClient
import unnamed.EpisodeDownloader
import unnamed.EpisodeDownloader.*
import unnamed.FatalExitTask
import unnamed.AppLifecycleObserver
import unnamed.Logger2
import unnamed.MainThreadPoster
import unnamed.isNetAllowed
import unnamed.isValidUrl

class EpisodeDownloadingWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(
        appContext, params) {

    override suspend fun doWork(): Result {
        EpisodeDownloader.INSTANCE.run {
            var allSuccess = true
            EpisodeDownloader.isDownloading = true
            appContext = applicationContext
            isDownloading = true
            currentEpisode = getFirstDownloading()
            Logger2.d("downloading worker starts running")

            // The loop ends when no downloading episode remains or isDownloading has been cleared,
            // checked before each episode.
            while (currentEpisode != null && isDownloading) {
                // 在通知栏弹出
                notifier.value.showNotification(currentPodcast, currentEpisode)
                // An invalid media URL marks the episode CANCELLED without any request, and the
                // FatalExitTask is posted to the main thread only while the app is in the
                // foreground.
                if (!isValidUrl(currentEpisode!!.media_url)) {
                    Logger2.b("worker.call:00")
                    if (!AppLifecycleObserver.isInBackground) {
                        MainThreadPoster.postToMainThread(FatalExitTask(3))
                    }
                    updateState(HttpHandler.State.CANCELLED)
                } else {
                    if (appContext.isNetAllowed) {
                        try {
                            updateState(HttpHandler.State.LOADING)
                            val fileSavePath = currentEpisode?.fileSavePath
                            Logger2.b("file save path = %s, progress = %d", fileSavePath,
                                    currentEpisode?.progress)
                            // For resuming, if the save file exists the request starts at the
                            // stored progress. For example, progress 1048576 gives
                            // "bytes=1048576-" and handleFileResponse receives 1048576 as the
                            // offset; otherwise the request starts at 0.
                            var range = "bytes=0-"
                            var currentEpisodeLength: Long = 0

                            if (currentEpisode?.fileSavePath != null) {
                                val destFile = File(currentEpisode!!.fileSavePath)
                                Logger2.d("load current episode: progress = ${currentEpisode!!.progress}, file length = ${destFile.length()}")

                                // cache file already exists
                                if (destFile.exists()) {
                                    currentEpisodeLength = currentEpisode!!.progress
                                    range = "bytes=$currentEpisodeLength-"
                                }
                            }

                            Logger2.d("go on download: %s", range)
                            val quest = ApiClient.downloadApi().downloadEpisode(
                                    currentEpisode?.media_url, range)
                            // Kept on the shared instance so its cancelled flag can be read after
                            // the request returns.
                            currentCall = quest

                            val pw = quest?.execute()?.body()
                            if (handleFileResponse(currentEpisodeLength, pw)) {
                                updateState(HttpHandler.State.SUCCESS)
                            } else {
                                allSuccess = false
                                updateState(HttpHandler.State.CANCELLED)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            allSuccess = false
                            updateState(HttpHandler.State.CANCELLED)
                            Logger2.c("downloader manager error = %s", exception)
                        }
                    } else {
                        Logger2.c("isNetAllowed = false")
                        updateState(HttpHandler.State.CANCELLED)
                        allSuccess = false
                    }
                }
                if (currentEpisode != null) {
                    if (currentEpisode?.state != null) {
                        Logger2.b("currentDownloading state = %d", currentEpisode?.state!!.value())
                    } else {
                        Logger2.c("currentDownloading state = null!")
                    }
                } else {
                    Logger2.c("currentDownloading = null!")
                }

                // A null currentCall counts as not cancelled. A cancelled call, or isDownloading
                // being cleared, sets currentEpisode to null and ends the loop.
                val needLoadNext = isDownloading && (currentCall?.isCanceled?.not() ?: true)
                currentEpisode = if (needLoadNext) {
                    getFirstDownloading()
                } else {
                    null
                }
            }
            // Clears the shared download state and removes the notification before returning.
            isDownloading = false
            currentEpisode = null
            currentCall = null
            notifier.value.cancel()

            Log.i("DOWNLOAD", "=======downloader worker is finished: allSuccess = $allSuccess")
            isDownloading = false
            Logger2.d("downloader worker result = $allSuccess")

        }
        return Result.success()
    }


}
