/*
 * Suspension state for SafeFlowCollector2.emit: on resume it stores the result, sets the sign bit
 * of labelBits and re-enters emit with itself, so emit can continue from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final SafeFlowCollector2 collector;

    public EmitContinuation2(SafeFlowCollector2 safeFlowCollector2, Continuation continuation) {
        super(continuation);
        this.collector = safeFlowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
