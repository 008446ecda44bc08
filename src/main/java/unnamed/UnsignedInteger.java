/*
 * Holds an int whose 32 bits are read as unsigned when ordering and printing, while equality and
 * hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInteger implements Comparable {
    public final int value;

    public UnsignedInteger(int i) {
        this.value = i;
    }

    /**
     * For example, -1 becomes 0x7FFFFFFF and 1 becomes Integer.MIN_VALUE + 1, so -1 (unsigned
     * 4294967295) sorts after 1.
     */
    @Override
    public final int compareTo(Object obj) {
        // Flipping the sign bit lets a signed comparison order the values as unsigned
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInteger) obj).value ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedInteger) || this.value != ((UnsignedInteger) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Widening to long and masking the low 32 bits gives the unsigned value: -1 prints as
        // 4294967295.
        return String.valueOf(((long) this.value) & 4294967295L);
    }
}
