/*
 * Holds a 16-bit value that is read as unsigned, 0 to 65535, for ordering and printing, while
 * equality and hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {

    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    public int hashCode() {
        return Short.hashCode(value);
    }

    public boolean equals(Object other) {
        if (other instanceof UnsignedShort) {
            return value == (((UnsignedShort) other).value);
        }
        return false;
    }

    @Override
    public int compareTo(Object other) {
        short otherValue = ((UnsignedShort) other).value;
        // Masking with 0xFFFF turns the short -1 into 65535, so it sorts after 1 even though -1 is
        // less than 1 as a signed value.
        int a = value & 0xFFFF;
        int b = (otherValue & 0xFFFF);
        return Intrinsics.compare(a, b);
    }

    public String toString() {
        int a = value & 0xFFFF;
        return String.valueOf(a);
    }
}
