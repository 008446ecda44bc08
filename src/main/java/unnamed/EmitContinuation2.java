package unnamed;

public final class EmitContinuation2 extends ContinuationBase {
    public int labelBits;
    public Object result;
    public final SafeFlowCollector2 collector;

    public EmitContinuation2(SafeFlowCollector2 safeFlowCollector2, gu continuation) {
        super(continuation);
        this.collector = safeFlowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so emit continues from its saved state instead
        // of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
