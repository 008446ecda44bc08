/*
 * Wraps a javax.inject Provider and memoizes the wrapped provider's result. Later calls return the
 * stored result from a volatile read without taking the lock.
 */
package unnamed;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance;

    public static Provider provider(Provider delegate) {
        // Wrapping is never nested: a provider that is already wrapped is returned unchanged.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider checked = new DoubleCheckProvider();
        checked.instance = UNINITIALIZED;
        checked.provider = delegate;
        return checked;
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Outside the lock this is only a hint; the value is read again under synchronization
        // before the delegate is called.
        if (current == uninitialized) {
            Object result;
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    Object stored = this.instance;
                    // A recursive call may already have stored a different value.
                    if (stored != uninitialized && stored != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + stored + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Once instance is set, the fast path never reaches the delegate again, so its
                    // reference is cleared.
                    this.provider = null;
                }
            }
            return result;
        }
        return current;
    }
}
