/*
 * Combines several flows: a coroutine per flow sends each value, tagged with its index, into one
 * channel, and the loop below keeps the latest value per index. Once every flow has produced a
 * value, each batch received calls transform with the latest values. The loop ends when the last
 * collector closes the channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

// Marks a slot that has no value yet; compared by identity.
private val UNINITIALIZED = Any()

private suspend fun combineFlows(
    scope: CoroutineScope,
    flows: Array<out Flow<*>>,
    arrayFactory: () -> Array<Any?>?,
    transform: suspend FlowCollector<Any?>.(args: Array<out Any?>) -> Unit,
    downstream: FlowCollector<Any?>,
) {
    val size = flows.size
    if (size == 0) {
        return
    }
    val latestValues = arrayOfNulls<Any?>(size)
    latestValues.fill(UNINITIALIZED, 0, size)
    val channel = Channel<IndexedValue<Any?>>(size)
    // The collector that brings this count to zero closes the channel.
    val collectedCount = AtomicInteger(size)
    // Number of flows that have not delivered a first value yet.
    var remainingCount = size

    // lastCounterArray holds the round in which each index was last stored; a repeat index within
    // one round ends that batch.
    var counter: Byte = 0
    val lastCounterArray = ByteArray(size)

    repeat(size) { index ->
        scope.launch {
            flows[index].collect { value ->
                channel.send(IndexedValue(index, value))
            }
            if (collectedCount.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }

    while (true) {
        ++counter
        val receiveResult = channel.receiveCatching()
        val indexedValue = receiveResult.getOrNull() ?: break
        var lastIndexedValue = indexedValue
        // Takes values already waiting without suspending, so a burst for distinct indexes yields
        // one transform call.
        while (true) {
            val index = lastIndexedValue.index
            val oldValue = latestValues[index]
            latestValues[index] = lastIndexedValue.value
            if (oldValue === UNINITIALIZED) {
                --remainingCount
            }
            if (lastCounterArray[index] == counter) {
                break
            }
            lastCounterArray[index] = counter
            val receiveResult2 = channel.tryReceive()
            lastIndexedValue = receiveResult2.getOrNull() ?: break
        }
        if (remainingCount == 0) {
            val arguments = arrayFactory()
            // Null from arrayFactory passes latestValues itself; otherwise they are copied into
            // the new array.
            if (arguments == null) {
                transform(downstream, latestValues)
            } else {
                latestValues.copyInto(arguments)
                transform(downstream, arguments)
            }
        }
    }
}
