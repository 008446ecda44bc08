/*
 * Sends every value of flow i, tagged with i, into a shared channel. Whichever flow finishes last
 * closes the channel.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

suspend fun <T> Array<out Flow<T>>.mergeFlow(
    i: Int,
    nonClosed: AtomicInteger,
    output: SendChannel<IndexedValue<T>>
) {
    try {
        this@mergeFlow[i].collect(SafeFlowCollector2(output, i))
    } finally {
        if (nonClosed.decrementAndGet() == 0) {
            output.close()
        }
    }
}
