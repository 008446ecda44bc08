/*
 * Runs the block on a wrapper built from the collector and current context, releasing it in
 * finally.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ScopedFlow(
    val block: suspend pz1.() -> Unit,
) : bh0 {
    override suspend fun collect(emitter: ch0) {
        val scopedEmitter = pz1(emitter, coroutineContext)
        try {
            block(scopedEmitter)
        } finally {
            scopedEmitter.releaseIntercepted()
        }
    }
}
