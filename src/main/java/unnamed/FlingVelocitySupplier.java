/*
 * Supplies a fling velocity from the ViewConfiguration, boxed as an Integer: type 0 yields the
 * scaled maximum and every other type yields the scaled minimum.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier
        implements Supplier {
    public final int type;
    public final ViewConfiguration configuration;

    public FlingVelocitySupplier(ViewConfiguration configuration, int callback) {
        this.type = callback;
        this.configuration = configuration;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            default: {
                return this.configuration.getScaledMinimumFlingVelocity();
            }
            // Case 0 leaves the switch and reaches the final return.
            case 0:
        }
        return this.configuration.getScaledMaximumFlingVelocity();
    }
}
