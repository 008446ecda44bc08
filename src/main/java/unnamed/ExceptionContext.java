package unnamed;

/**
 * Every ContextChain call is forwarded unchanged to delegate. cause is only stored and is never
 * consulted by these methods.
 */
public final class ExceptionContext implements ContextChain {
    public final Throwable cause;
    public final ContextChain delegate;

    public ExceptionContext(ContextChain delegate, Throwable cause) {
        this.delegate = delegate;
        this.cause = cause;
    }

    @Override
    public final Object fold(Object obj, BinaryOperation operation) {
        return this.delegate.fold(obj, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return this.delegate.plus(context);
    }
}
