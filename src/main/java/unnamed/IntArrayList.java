/*
 * A growable int array whose first count slots hold the values; capacity grows by doubling and
 * toArray returns a trimmed copy.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends Preconditions2 {
    public int[] elements;
    public int count;

    @Override
    public Object toArray() {
        return Arrays.copyOf(elements, count);
    }

    @Override
    public void ensureCapacity(int i) {
        int[] iArr = elements;
        // Grows only when needed, to double the current length or the requested size if larger:
        // length 4 with request 5 gives 8, request 20 gives 20.
        if (iArr.length < i) {
            int length = iArr.length * 2;
            elements = Arrays.copyOf(iArr, i < length ? length : i);
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
