/*
 * Gives a Flow one of two collection behaviours, chosen by mode: a retry loop built on
 * TaskUtils.collectSuspending, or a pass-through that wraps the collector in SafeFlowCollector
 * with mode 2.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 re-collects [upstream] while [onRetry] approves the failure; any other mode
 * forwards the values to the collector through [onRetry].
 */
class RetryingFlow(
    val upstream: Flow<Any?>,
    val onRetry: Function<*>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = onRetry as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean
                var attempt = 0L
                while (true) {
                    // A null result means upstream completed and ends the loop; collectSuspending
                    // rethrows downstream failures itself, so only upstream failures reach the
                    // predicate, which sees attempt 0 first.
                    val lastError = TaskUtils.collectSuspending(upstream, collector) ?: break
                    if (predicate(collector, lastError, attempt++)) {
                        continue
                    }
                    throw lastError
                }
            }
            else -> {
                upstream.collect(SafeFlowCollector(collector, onRetry as Function2<*, *, *>, 2))
            }
        }
    }
}
