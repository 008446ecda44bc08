package unnamed;

import java.util.Arrays;

/**
 * Has no fields, so every instance is equal to every other and all share one constant hash.
 */
public final class ValueKey2 implements KeyedEquality {
    public static final ValueKey2 DEFAULT = new ValueKey2();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueKey2)) {
            return false;
        }
        return vu0.k((Object) null, (Object) null) && vu0.k((Object) null, (Object) null) && vu0.k((Object) null, (Object) null) && vu0.k((Object) null, (Object) null) && vu0.k((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so the result is the same for every instance.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
