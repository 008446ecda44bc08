package unnamed;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

public final class LazyImpl implements Lazy, Serializable {
    public Function0 initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object value = this.value;
        // UNINITIALIZED_VALUE marks a value that is not computed yet. The initializer is dropped
        // after its single use. getClass() throws if the initializer is null.
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 initializer = this.initializer;
            initializer.getClass();
            value = initializer.invoke();
            this.value = value;
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
