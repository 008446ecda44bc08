package unnamed;

public final class ResultUnwrapContinuation extends SuspendContinuation {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // obj is returned unchanged once throwOnFailure returns normally.
        return obj;
    }

    public ResultUnwrapContinuation(Continuation continuation) {
        super(continuation);
    }
}
