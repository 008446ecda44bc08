/*
 * Read-only Collection view over an int array whose elements are exposed as UnsignedInteger boxes.
 * A lookup unwraps the box's value and scans the array, size and emptiness come from the array
 * length, and iteration is delegated to ArrayIterator. Every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.ArraysKt;

public final class UnsignedIntArrayCollection implements Collection, KMappedMarker {
    public final int[] storage;

    public UnsignedIntArrayCollection(int[] storage) {
        // The array is kept as given, not copied, so later writes to it show through this
        // collection.
        this.storage = storage;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // A plain Integer or any other type is never found, even if its value is in the array.
        if (!(obj instanceof UnsignedInteger)) {
            return false;
        }
        // This is a linear scan, so its cost grows with the array length.
        return ArraysKt.contains(this.storage, ((UnsignedInteger) obj).value);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        // An empty argument yields true; otherwise every element must be an UnsignedInteger whose
        // value is stored, and the first miss returns false.
        if (!((Collection) iterable).isEmpty()) {
            for (Object obj : iterable) {
                if (!(obj instanceof UnsignedInteger) || !ArraysKt.contains(this.storage, ((UnsignedInteger) obj).value)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedIntArrayCollection)) {
            return false;
        }
        return this.storage.equals(((UnsignedIntArrayCollection) obj).storage);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the array contents, so two wrappers over arrays with equal contents
        // hash alike.
        return Arrays.hashCode(this.storage);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayIterator(this.storage, 3);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.storage.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArray) {
        // A null destination array fails here with NullPointerException before any copying.
        objArray.getClass();
        return CollectionToArray.toArray(this, objArray);
    }

    @Override
    public final String toString() {
        // Example: storage {1, 2} prints as UIntArray(storage=[1, 2]).
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }
}
