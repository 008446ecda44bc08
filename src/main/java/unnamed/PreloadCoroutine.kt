package unnamed

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

suspend fun LoadingViewModel.invokeSuspend(obj: ObjectHolder, url: String) {
    val app = this.getApplication<Application>()
    obj.value = MultiModeAdapter(8).load(app, url)
}
suspend fun PreloadInfo.preloadPage(
    url: String,

    page: Int,

    key: String
) {
    val cache = this.cache
    val isFullyCached = synchronized(cache) {
        // The check runs under the cache lock and fails if the cache was released.
        Assertions.checkState(!cache.released)
        val span = cache.index.get(key)
        // Fully cached means at least 5 MiB (5,242,880 bytes) is cached from offset 0 under this
        // key.
        !(span == null || span.getCachedBytes(0L, 5 * 1024L * 1024L) < 5 * 1024L * 1024L)
    }

    if (!isFullyCached) {
        // Only one preload runs per key; the current job is recorded so others can find it while
        // it runs.
        if(!(this.activeJobs).containsKey(key)) {
        coroutineContext[Job]?.let {
            (this.activeJobs)[key] = it
        }

        try {
            val builder = NetworkDataSource(
                (this.sourceFactory.callFactory as CallFactory?),
                (this.sourceFactory.userAgent as String?), (this.sourceFactory.requestOptions as RequestOptions?)
            )
            val map = Collections.emptyMap<String, String>()

            val uri = Uri.parse(url)
            Assertions.checkNotNull(uri, "The uri must be set.")
            // This first open only finds the total length, which is logged.
            val length = builder.open(DataSpec(uri, 0L, 1, null, map, 0L, -1L, null, 0))
            builder.close()

            Logger2.debug("total length = $length")
            val uri1 = Uri.parse(url)
            Assertions.checkNotNull(uri1, "The uri must be set.")
            // Caching is limited to the first 5 MiB and stored under key, which the cached-span
            // check above reads.
            val opts = DataSpec(uri1, 0L, 1, null, map, 0L, 5 * 1024L * 1024L, key, 0)
            val upstream = this.sourceFactory.createDataSource()
            val sink = CacheDataSink(this.cache)
            CacheWriter(
                CachingDataSource(this.cache, upstream, CacheReadSource(false), sink, ParamChecks(), 0, null),
                opts
            ).cache()


            Logger2.info("Preload successful in page $page: $url")
        } catch (e: Exception) {
            // A cancelled preload is expected and is not logged.
            if (e !is CancellationException) { // Don't log cancellation as an error
                Logger2.error("Preload failed: ${e.message}")
            }
        } finally {
                (this.activeJobs).remove(key)

        }
    }
}
}
