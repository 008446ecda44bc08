/*
 * Pairs a coroutine context with a throwable so that both can be passed around as one
 * CoroutineContext value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Every CoroutineContext call is forwarded unchanged to delegate. cause is only stored and is never
 * consulted by these methods.
 */
public final class ExceptionContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ExceptionContext(CoroutineContext delegate, Throwable cause) {
        this.delegate = delegate;
        this.cause = cause;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return this.delegate.fold(obj, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // The delegate's result is returned as is, so the context that comes back is no longer an
        // ExceptionContext and does not carry cause.
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // As with minusKey, combining yields the delegate's plain result, and cause is dropped
        // from the combined context.
        return this.delegate.plus(context);
    }
}
