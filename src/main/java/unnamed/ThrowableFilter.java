/*
 * ScopeJob whose accept passes the throwable to the inherited cancelWith and returns its result
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThrowableFilter extends ScopeJob {
    public ThrowableFilter(ScopeContext context, CoroutineContext contextChain) {
        super(context, contextChain);
    }

    @Override
    public final boolean accept(Throwable th) {
        return cancelWith(th);
    }
}
