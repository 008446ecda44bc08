package unnamed;

import java.io.Serializable;

public final class LazyImpl implements FragmentOwner, Serializable {
    public Function0 initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object value = this.value;
        // PlayStatsUploader.r marks a value that is not computed yet. The initializer is dropped
        // after its single use. getClass() throws if the initializer is null.
        if (value == PlayStatsUploader.r) {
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
        return this.value != PlayStatsUploader.r;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
