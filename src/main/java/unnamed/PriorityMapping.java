/*
 * Static lookups that turn datatransport Priority values into small ints and back, both filled
 * once when the class loads, from three fixed entries.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Two-way mapping between Priority and int; the reverse table is built from the forward one, so
 * values must stay unique.
 */
public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));
        // HashMap key order is unspecified, so values can arrive out of order; SparseArray.append
        // still stores them in sorted order by falling back to a normal insert.
        for (Object next : valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(next)).intValue(), next);
        }
    }

    /**
     * Only DEFAULT, VERY_LOW and HIGHEST are mapped, to 0, 1 and 2 respectively; any other
     * Priority throws.
     */
    public static int priorityToValue(Priority backendType) {
        Integer num = (Integer) valueByPriority.get(backendType);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalArgumentException("PriorityMapping is missing known Priority value " + backendType);
    }

    /**
     * Valid inputs are 0 to 2; for example, 1 returns VERY_LOW.
     */
    public static Priority valueToPriority(int value) {
        Priority backendType = (Priority) priorityByValue.get(value);
        if (backendType != null) {
            return backendType;
        }
        // An unknown value fails here.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
