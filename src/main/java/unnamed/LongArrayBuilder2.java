/*
 * Collects longs in a growable array, where count says how many leading slots are in use, and
 * build returns a copy cut to that count.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder2 extends Preconditions2 {

    public long[] values;

    public int count;

    @Override
    public final Object build() {
        // Only the first count entries are copied, so spare capacity never appears in the result.
        return Arrays.copyOf(this.values, this.count);
    }

    @Override
    public final void ensureCapacity(int i) {
        // Grows to the larger of the request and double the current length: length 4 needing 5
        // becomes 8, while needing 20 becomes 20. values must already be non-null.
        long[] jArr = this.values;
        if (jArr.length < i) {
            int length = jArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(jArr, i);
        }
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
