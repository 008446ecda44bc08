/*
 * Wraps a FlagSet as a key: two ValueKeys are equal exactly when their flag sets are equal, and
 * hashCode comes from the same set so hashed collections keep that rule.
 */
package unnamed;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import android.util.SparseBooleanArray;

public final class ValueKey implements BundleDecodable {
    public final FlagSet key;

    static {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        Assertions.checkState(!false);
        new FlagSet.Builder().build();
        int value = Util.SDK_INT;
        Integer.toString(0, 36);
    }

    public ValueKey(FlagSet flags) {
        this.key = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueKey)) {
            return false;
        }
        // Only another ValueKey can be equal, and the comparison itself is left to FlagSet.equals.
        return this.key.equals(((ValueKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
