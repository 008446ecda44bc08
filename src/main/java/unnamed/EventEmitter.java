/*
 * Declares a Flow collector whose emit takes an event and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface EventEmitter extends FlowCollector {
    Object emit(Object event, Continuation cont);
}
