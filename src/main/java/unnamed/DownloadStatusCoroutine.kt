package unnamed

import android.content.Context
import com.elrinix.app.generic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
            MainThreadPoster.postToMainThread(DelayedTask(13, responseMessage, this@checkDownloadStatus))
        }
    }
}
