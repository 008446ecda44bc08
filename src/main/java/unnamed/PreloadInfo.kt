package unnamed

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * What the video pager needs to preload pages (see preloadPage): the media cache the players read
 * (the same cacheDir/video_cache as VideoPlayerFactory's), a network source factory over the
 * players' HTTP client, and the preload job running for each cache key.
 */
class PreloadInfo(context: Context) {

    val cache: SimpleCache = RxDisposableUtils.videoCache ?: SimpleCache(
        File(context.cacheDir, "video_cache"),
        LeastRecentlyUsedCacheEvictor(536870912L),
        StandaloneDatabaseProvider(context)
    ).also { RxDisposableUtils.videoCache = it }

    val sourceFactory: OkHttpDataSource.Factory = OkHttpDataSource.Factory(
        Preferences.httpClient ?: OkHttpClient.Builder()
            .connectTimeout(8L, TimeUnit.SECONDS)
            .readTimeout(8L, TimeUnit.SECONDS)
            .addInterceptor(ProviderWrapper(ProviderFactory(28)))
            .build().also { Preferences.httpClient = it }
    ).setUserAgent(okhttp3.internal.userAgent)

    val activeJobs: MutableMap<String, Job> = ConcurrentHashMap()
}
