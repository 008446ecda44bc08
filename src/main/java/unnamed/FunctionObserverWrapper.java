/*
 * Lets a Kotlin one-argument function act as a lifecycle Observer. onChanged hands each observed
 * value to the wrapped function, and equals and hashCode are both defined through that same
 * delegate, so two wrappers around one function compare and hash alike. getFunctionDelegate
 * exposes the delegate, and equals relies on that same method on the other object to compare. The
 * stored kind is read at the start of each method.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

/**
 * Adapts a Function1 to a lifecycle Observer. `kind` never changes behaviour: every
 * branch of every switch does the same thing.
 */
public final class FunctionObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Accepts any int. Values below 0 or above 15 fall into the default branches, which act like
     * the numbered ones.
     */
    public final int kind;
    /**
     * Must be non-null, since equals, hashCode and onChanged all call it without a check.
     */
    public final Function1 delegate;

    /**
     * Stores both values as given. A null delegate is not rejected here and fails only when it is
     * first used.
     */
    public FunctionObserverWrapper(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Identity depends only on the delegate, never on kind. Any object that is both an Observer
     * and a FunctionAdapter is equal to this one when this delegate equals its delegate, so
     * wrappers of different kinds around one delegate are equal. Null and other types give false.
     * A null delegate throws NullPointerException.
     */
    @Override
    public final boolean equals(Object object) {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        // This is the answer for anything that is not both an Observer and a FunctionAdapter,
        // including null, because instanceof is false for null.
        boolean result = false;
        switch (kind) {
            case 0:
                // Both instanceof checks run before the cast, so getFunctionDelegate is only
                // called on an object known to be a FunctionAdapter. The delegate's own equals
                // decides the result, so a wrapper around an equal but distinct function also
                // matches.
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 1:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 2:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 3:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 4:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 5:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 6:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 7:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 8:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 9:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 10:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 11:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 12:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 13:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 14:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            case 15:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
            // Reached for kind values outside 0 to 15, with the same test as the numbered cases.
            default:
                return object instanceof Observer && object instanceof FunctionAdapter ? delegate.equals(((FunctionAdapter) object).getFunctionDelegate()) : result;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int kind = this.kind;
        return this.delegate;
    }

    @Override
    public final int hashCode() {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        switch (kind) {
            case 0:
                return delegate.hashCode();
            case 1:
                return delegate.hashCode();
            case 2:
                return delegate.hashCode();
            case 3:
                return delegate.hashCode();
            case 4:
                return delegate.hashCode();
            case 5:
                return delegate.hashCode();
            case 6:
                return delegate.hashCode();
            case 7:
                return delegate.hashCode();
            case 8:
                return delegate.hashCode();
            case 9:
                return delegate.hashCode();
            case 10:
                return delegate.hashCode();
            case 11:
                return delegate.hashCode();
            case 12:
                return delegate.hashCode();
            case 13:
                return delegate.hashCode();
            case 14:
                return delegate.hashCode();
            case 15:
                return delegate.hashCode();
            default:
                return delegate.hashCode();
        }
    }

    @Override
    public final void onChanged(Object object) {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        switch (kind) {
            case 0: {
                delegate.invoke(object);
                return;
            }
            case 1: {
                delegate.invoke(object);
                return;
            }
            case 2: {
                delegate.invoke(object);
                return;
            }
            case 3: {
                delegate.invoke(object);
                return;
            }
            case 4: {
                delegate.invoke(object);
                return;
            }
            case 5: {
                delegate.invoke(object);
                return;
            }
            case 6: {
                delegate.invoke(object);
                return;
            }
            case 7: {
                delegate.invoke(object);
                return;
            }
            case 8: {
                delegate.invoke(object);
                return;
            }
            case 9: {
                delegate.invoke(object);
                return;
            }
            case 10: {
                delegate.invoke(object);
                return;
            }
            case 11: {
                delegate.invoke(object);
                return;
            }
            case 12: {
                delegate.invoke(object);
                return;
            }
            case 13: {
                delegate.invoke(object);
                return;
            }
            case 14: {
                delegate.invoke(object);
                return;
            }
            case 15: {
                delegate.invoke(object);
                return;
            }
            default: {
                delegate.invoke(object);
                return;
            }
        }
    }
}
