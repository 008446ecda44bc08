package unnamed

import android.content.Context
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

/**
 * What the video pager needs to preload pages (see preloadPage): the media cache the players read
 * (the same cacheDir/video_cache as VideoPlayerFactory's), a network source factory over the
 * players' HTTP client, and the preload job running for each cache key.
 */
class PreloadInfo(context: Context) {

    val cache: SimpleCache = RxDisposableUtils.videoCache(context)

    val sourceFactory: OkHttpDataSource.Factory =
        OkHttpDataSource.Factory(Preferences.httpClient()).setUserAgent(okhttp3.internal.userAgent)

    val activeJobs: MutableMap<String, Job> = ConcurrentHashMap()
}
