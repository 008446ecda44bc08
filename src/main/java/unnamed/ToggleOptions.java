/*
 * Immutable optional boolean that tells an unset value apart from one set to false. Equality and
 * hashing cover both fields, and CREATOR rebuilds an instance from a bundle.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.Arrays;

public final class ToggleOptions extends BundleKeys {
    public static final String KEY_IS_SET;
    public static final String KEY_VALUE;
    public static final BundleFactory CREATOR;
    public final boolean isSet;
    public final boolean value;

    static {
        int i = Util.SDK_INT;
        // bundle keys are field indices written in base 36
        KEY_IS_SET = Integer.toString(1, 36);
        KEY_VALUE = Integer.toString(2, 36);
        // Reads back a bundle stored under keyIndex 0; without the is-set key the value is unset.
        CREATOR = bundle -> {
            Assertions.checkArgument(bundle.getInt(BundleKeys.keyIndex, -1) == 0);
            // Example: is-set true with value true gives ToggleOptions(true), and a missing value
            // key defaults to false.
            return bundle.getBoolean(KEY_IS_SET, false) ? new ToggleOptions(bundle.getBoolean(KEY_VALUE, false)) : new ToggleOptions();
        };
    }

    /**
     * Unset form; it never equals ToggleOptions(false), because isSet differs.
     */
    public ToggleOptions() {
        this.isSet = false;
        this.value = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ToggleOptions)) {
            return false;
        }
        ToggleOptions toggleOptions = (ToggleOptions) obj;
        return this.value == toggleOptions.value && this.isSet == toggleOptions.isSet;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isSet), Boolean.valueOf(this.value)});
    }

    public ToggleOptions(boolean z) {
        this.isSet = true;
        this.value = z;
    }
}
