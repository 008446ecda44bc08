/*
 * Forwards each emitted value to a channel, paired with a fixed index, and then yields so other
 * coroutines can run between sends.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

public class SafeFlowCollector2<T> internal constructor(
    private val collector: SendChannel<IndexedValue<T>>,
    private val index: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(IndexedValue(index, value))
        yield()
    }
}
