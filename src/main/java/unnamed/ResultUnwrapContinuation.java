/*
 * Continuation step that rethrows the exception held by a failed Result and otherwise returns the
 * incoming value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultUnwrapContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResultUnwrapContinuation(Continuation continuation) {
        super(continuation);
    }
}
