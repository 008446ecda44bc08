/*
 * Read-only Collection view over an array. Queries read the array directly, and every mutating
 * method throws UnsupportedOperationException. toArray may return the array itself when it came
 * from varargs, and KMappedMarker flags the class as a read-only Kotlin collection.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.ArraysKt;

public final class ReadOnlyArrayCollection implements Collection, KMappedMarker {

    public final Object[] array;
    /**
     * True when the array was built for a varargs call; toArray uses it to decide whether a copy
     * can be skipped.
     */
    public final boolean isVarargs;

    public ReadOnlyArrayCollection(Object[] array, boolean isVarargs) {
        // getClass() is a null check: a null array fails here with NullPointerException.
        array.getClass();
        this.array = array;
        this.isVarargs = isVarargs;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        Object[] array = this.array;
        array.getClass();
        // Linear search by equals, and a null element matches a null entry.
        return ArraysKt.indexOf(array, element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        // An empty argument returns true at once. Otherwise the first element missing from the
        // array returns false, at the cost of one linear scan per element.
        if (!((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                Object[] array = this.array;
                array.getClass();
                if (ArraysKt.indexOf(array, element) < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return array.length == 0;
    }

    @Override
    public final Iterator iterator() {
        Object[] array = this.array;
        array.getClass();
        return ArrayIteratorKt.iterator(array);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return array.length;
    }

    @Override
    public final Object[] toArray() {
        Object[] array = this.array;
        array.getClass();
        boolean isVarargs = this.isVarargs;
        // The array is returned uncopied only when it came from varargs and its runtime type is
        // exactly Object[]. For example, a String[] from varargs, or any non-varargs array, is
        // copied into a new Object[] of the same length, so the result can hold any object.
        if (isVarargs && array.getClass().equals(Object[].class)) {
            return array;
        }
        Object[] copy = Arrays.copyOf(array, array.length, Object[].class);
        copy.getClass();
        return copy;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        // Fills the given array if it is large enough; otherwise a new one of the same component
        // type is allocated.
        return CollectionToArray.toArray(this, array);
    }
}
