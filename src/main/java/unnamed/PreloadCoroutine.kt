/*
 * Fills the shared media cache with the first 5 MiB of a URL under a caller-chosen cache key. It
 * checks the cached byte count under the cache's lock. When no job is registered for the key, it
 * records the calling coroutine's Job in activeJobs, opens the source once only to log its length,
 * and runs a blocking CacheWriter over bytes 0 to 5 MiB. Exceptions are logged, except
 * cancellation, and are not rethrown; the key leaves activeJobs when the attempt ends.
 */
package unnamed

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.Assertions
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

suspend fun PreloadInfo.preloadPage(
    url: String,

    page: Int,

    key: String
) {
    val cache = this.cache
    val isFullyCached = synchronized(cache) {
        // The check runs under the cache lock.
        // Fully cached means at least 5 MiB (5,242,880 bytes) is cached from offset 0 under this
        // key.
        !(cache.getCachedBytes(key, 0L, 5 * 1024L * 1024L) < 5 * 1024L * 1024L)
    }

    if (!isFullyCached) {
        // A key already in activeJobs means a preload for it is running, so this call does
        // nothing; with no Job in the context nothing is registered, but the download still runs.
        if(!(this.activeJobs).containsKey(key)) {
        coroutineContext[Job]?.let {
            (this.activeJobs)[key] = it
        }

        try {
            val builder = this.sourceFactory.createDataSource()
            val map = Collections.emptyMap<String, String>()

            val uri = Uri.parse(url)
            Assertions.checkNotNull(uri, "The uri must be set.")
            // Length -1 asks for the whole resource; the length that open returns is only logged.
            val length = builder.open(DataSpec.Builder().setUri(uri).setHttpRequestHeaders(map).setPosition(0L).setLength(-1L).build())
            builder.close()

            Logger2.debug("total length = $length")
            val uri1 = Uri.parse(url)
            Assertions.checkNotNull(uri1, "The uri must be set.")
            val opts = DataSpec.Builder().setUri(uri1).setHttpRequestHeaders(map).setPosition(0L).setLength(5 * 1024L * 1024L).setKey(key).build()
            val upstream = this.sourceFactory.createDataSource()
            val sink = CacheDataSink(this.cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
            CacheWriter(
                CacheDataSource(this.cache, upstream, FileDataSource(), sink, 0, null),
                opts, null, null
            ).cache()


            Logger2.info("Preload successful in page $page: $url")
        } catch (e: Exception) {
            if (e !is CancellationException) { // Don't log cancellation as an error
                Logger2.error("Preload failed: ${e.message}")
            }
        } finally {
                (this.activeJobs).remove(key)

        }
    }
}
}
