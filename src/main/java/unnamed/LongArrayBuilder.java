/*
 * Growable buffer of longs: ensureCapacity grows newVal, size counts the used slots, and build
 * copies only that used prefix into a LongArrayHolder.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends Preconditions2 {
    public int size;
    public long[] newVal;

    @Override
    public final Object build() {
        long[] array = Arrays.copyOf(newVal, size);
        return new LongArrayHolder(array);
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] currArr = newVal;
        if (currArr.length < i) {
            // Grows to at least double the length. Length 4 asked for 5 becomes 8, and asked for
            // 20 becomes 20. If doubling overflows to a negative value, the requested size is
            // used.
            int capacity = currArr.length * 2;
            if (i < capacity) {
                i = capacity;
            }
            long[] newArr = Arrays.copyOf(currArr, i);
            newVal = newArr;
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
