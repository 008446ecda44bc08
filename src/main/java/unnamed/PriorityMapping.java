package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Two-way mapping between BackendType and int; the reverse table is built from the forward one, so
 * values must stay unique.
 */
public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(BackendType.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(BackendType.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(BackendType.HIGHEST, Integer.valueOf(2));
        for (Object next : valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(next)).intValue(), next);
        }
    }

    public static int priorityToValue(BackendType backendType) {
        Integer num = (Integer) valueByPriority.get(backendType);
        if (num != null) {
            return num.intValue();
        }
        // If fail returns, 0 is returned.
        Preconditions.fail(backendType, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static BackendType valueToPriority(int value) {
        BackendType backendType = (BackendType) priorityByValue.get(value);
        if (backendType != null) {
            return backendType;
        }
        // An unknown value fails here; if that call returns, null is returned.
        Failures.illegalArgument("Unknown Priority for value " + value);
        return null;
    }
}
