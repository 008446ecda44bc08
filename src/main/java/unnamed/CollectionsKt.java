/*
 * Static list helpers. listOf wraps varargs in a fixed-size list, or returns a shared empty list
 * when there are none. arrayListOf builds a growable copy, and throwIndexOverflow always raises
 * ArithmeticException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CollectionsKt extends BuildersKt {
    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            // Arrays.asList is backed by the varargs array, so set calls write through to it and
            // add or remove throws UnsupportedOperationException.
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        // A call with no arguments gets the shared EmptyLists.INSTANCE, not a new list.
        return EmptyLists.INSTANCE;
    }

    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ReadOnlyArrayCollection(elements, true));
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
