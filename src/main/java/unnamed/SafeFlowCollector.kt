package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks a distinct-value state that has seen no value yet; compared by identity.
 */
@JvmField
val NOT_SET = Any()

internal class SafeFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val source: Any,
    private val type: Int,
) : FlowCollector<Any?> {

    /**
     * This constructor always selects the distinct-value mode (type 0), with state holding the
     * last emitted value.
     */
    constructor(parent: DistinctFlow, state: ObjectHolder, downstream: FlowCollector<Any?>) :
        this(downstream, state, 0)

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // pass a value on only when it differs from the last one emitted
                val state = source as ObjectHolder
                // NOT_SET means nothing has been emitted yet, so the first value always passes.
                if (state.value === NOT_SET || state.value != value) {
                    // The holder is updated before the downstream emit, so the value counts as
                    // seen even if downstream throws.
                    state.value = value
                    downstream.emit(value)
                }
            }
            1 -> {
                // remember the failure of the downstream collector before rethrowing it
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    val holder = source as ObjectHolder
                    holder.value = e
                    throw e
                }
            }
            else -> {
                // run the action on each value before passing it on
                val key = source as Any?
                val cb = key as suspend (Any?) -> Unit
                // The action finishes before the value goes downstream; if it throws, the value is
                // not emitted.
                cb(value)
                downstream.emit(value)
            }
        }
    }
}
