/*
 * Holds 64 bits read as an unsigned number. compareTo orders by unsigned value, equals and
 * hashCode use the raw bits, and toString prints the unsigned decimal form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class ULongValue implements Comparable {

    public final long value;

    public ULongValue(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        ULongValue other = (ULongValue) obj;
        // Flipping the sign bit makes signed comparison order the values as unsigned
        return Intrinsics.compare(value ^ Long.MIN_VALUE, other.value ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ULongValue) {
            return value == ((ULongValue) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        long unsigned = value;
        if (unsigned >= 0) {
            CharsKt.checkRadix(10);
            return Long.toString(unsigned, 10);
        }
        // Divide by 10 without overflowing, then append the last digit
        long quotient = ((unsigned >>> 1) / 10) << 1;
        // Example: value -1, which is 2^64 - 1. Halving gives 9223372036854775807, and dividing by
        // 10 then doubling gives the quotient 1844674407370955160. The remainder 15 is at least
        // 10, so the output is 1844674407370955161 followed by 5.
        long remainder = unsigned - (10 * quotient);
        if (remainder >= 10) {
            remainder -= 10;
            quotient++;
        }
        CharsKt.checkRadix(10);
        String head = Long.toString(quotient, 10);
        CharsKt.checkRadix(10);
        String last = Long.toString(remainder, 10);
        return head.concat(last);
    }
}
