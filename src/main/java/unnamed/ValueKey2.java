/*
 * A stateless key type in which every instance equals every other and all instances share one
 * fixed hash, so any two ValueKey2 values act as the same key. DEFAULT provides a shared instance.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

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
        // Every comparison here is between null constants and is always true, so equality comes
        // down to the instanceof check above.
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of false and null values, so the result is the same on every call
        // and for every instance.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
