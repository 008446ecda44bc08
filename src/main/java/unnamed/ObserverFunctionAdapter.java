/*
 * Lets a Kotlin one-argument function act as an androidx Observer: onChanged hands every value to
 * the function. type only chooses the class the function is cast to, SwitchCallback for 0 and
 * CallbackDispatcher2 for any other value; a function of another class makes that cast throw
 * ClassCastException. getFunctionDelegate, equals and hashCode all use the same function object,
 * so a new adapter built around an already wrapped function equals the old one and has the same
 * hash.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionAdapter
        implements Observer,
        FunctionAdapter {
    /**
     * Values 1, 2, 3 and all others behave the same; only 0 differs, and only in the cast.
     */
    public final int type;
    public final Function1 delegate;

    /**
     * Equal to any Observer that is also FunctionAdapter and returns the very same delegate instance; type is
     * not compared. Two adapters with different types around one delegate are therefore equal.
     */
    @Override
    public final boolean equals(Object object) {
        switch (this.type) {
            case 0: {
                // == requires the identical function object; an equal but separate function does
                // not match.
                return object instanceof Observer && object instanceof FunctionAdapter
                        && (SwitchCallback) this.delegate == ((FunctionAdapter) object).getFunctionDelegate();
            }
            case 1: {
                return object instanceof Observer && object instanceof FunctionAdapter
                        && (CallbackDispatcher2) this.delegate == ((FunctionAdapter) object).getFunctionDelegate();
            }
            case 2: {
                return object instanceof Observer && object instanceof FunctionAdapter
                        && (CallbackDispatcher2) this.delegate == ((FunctionAdapter) object).getFunctionDelegate();
            }
            case 3: {
                return object instanceof Observer && object instanceof FunctionAdapter
                        && (CallbackDispatcher2) this.delegate == ((FunctionAdapter) object).getFunctionDelegate();
            }
        }
        return object instanceof Observer && object instanceof FunctionAdapter
                && (CallbackDispatcher2) this.delegate == ((FunctionAdapter) object).getFunctionDelegate();
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.type) {
            default: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 0: {
                return (SwitchCallback) this.delegate;
            }
            case 1: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 2: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 3: 
        }
        return (CallbackDispatcher2) this.delegate;
    }

    @Override
    public final int hashCode() {
        // Uses only the function's own hash, which stays consistent with equals matching on that
        // same object.
        switch (this.type) {
            default: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 0: {
                return ((SwitchCallback) this.delegate).hashCode();
            }
            case 1: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 2: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 3: 
        }
        return ((CallbackDispatcher2) this.delegate).hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        // The value is passed on unchanged, and whatever the function returns is dropped.
        switch (this.type) {
            default: {
                ((CallbackDispatcher2) this.delegate).invoke(object);
                return;
            }
            case 0: {
                ((SwitchCallback) this.delegate).invoke(object);
                return;
            }
            case 1: {
                ((CallbackDispatcher2) this.delegate).invoke(object);
                return;
            }
            case 2: {
                ((CallbackDispatcher2) this.delegate).invoke(object);
                return;
            }
            case 3: 
        }
        ((CallbackDispatcher2) this.delegate).invoke(object);
    }

    /**
     * The function is not checked here; a wrong class shows up only when a method casts it.
     */
    public ObserverFunctionAdapter(int type, Function1 function1) {
        this.type = type;
        this.delegate = function1;
    }
}
