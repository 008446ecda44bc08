/*
 * An immutable list view over an object array that treats the first length slots, from offset
 * zero, as its contents. Reads are bounds-checked and reject null slots. Bulk copies move the
 * slots straight into a caller's array, and the backing array itself is exposed through
 * internalArray.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedImmutableList extends DefaultFormatKey {
    /**
     * The shared empty instance has a zero-length array and length 0, so copyInto on it moves
     * nothing and returns the start index unchanged.
     */
    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int i) {
        ToastUtils.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot throws NullPointerException here, so get never returns null even if the
        // backing array holds one.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public int copyInto(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        // Returns the next free index in the destination, e.g. start 3 with length 4 gives 7, so
        // calls can be chained.
        return i + i2;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalLength() {
        return this.length;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
