/*
 * Immutable optional boolean that can be stored in and rebuilt from a bundle: isSet tells whether
 * a value was given and value holds it, false when unset. equals and hashCode cover both fields,
 * so unset and set-to-false are different.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.Arrays;

public final class DualFlagOptions
        extends BundleKeys {
    public static final BundleFactory CREATOR;
    public static final String FIELD_IS_SET;
    public static final String FIELD_VALUE;
    public final boolean isSet;
    public final boolean value;

    static {
        int sdkInt = Util.SDK_INT;
        // Base-36 strings of 1 and 2, so the keys are "1" and "2".
        FIELD_IS_SET = Integer.toString(1, 36);
        FIELD_VALUE = Integer.toString(2, 36);
        // Reads back a bundle stored under keyIndex 3; without the is-set key the value is unset.
        CREATOR = bundle -> {
            // A bundle written for another type index fails here with IllegalArgumentException.
            Assertions.checkArgument(bundle.getInt(BundleKeys.keyIndex, -1) == 3);
            return bundle.getBoolean(FIELD_IS_SET, false) ? new DualFlagOptions(bundle.getBoolean(FIELD_VALUE, false)) : new DualFlagOptions();
        };
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof DualFlagOptions) {
            DualFlagOptions other = (DualFlagOptions) object;
            if (this.value == other.value && this.isSet == other.isSet) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{Boolean.valueOf(this.isSet), Boolean.valueOf(this.value)};
        return Arrays.hashCode(values);
    }

    /**
     * Unset instance; value is fixed to false, so any two unset instances are equal.
     */
    public DualFlagOptions() {
        this.isSet = false;
        this.value = false;
    }

    public DualFlagOptions(boolean value) {
        this.isSet = true;
        this.value = value;
    }
}
