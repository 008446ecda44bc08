/*
 * Looks up Throwable.addSuppressed by reflection once, at class load, and keeps the result in a
 * static field for callers.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedExceptionsHelper {
    /**
     * Null when Throwable has no public addSuppressed method taking exactly one Throwable.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        Method method = null;
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Method candidate = methods[i];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    parameterTypes.getClass();
                    // Both the name and the single Throwable parameter must match, so an overload
                    // with other parameters is skipped; the first match wins.
                    if (parameterTypes.length == 1 && Intrinsics.areEqual((Class<?>) parameterTypes[0], Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        addSuppressedMethod = method;
        for (Method other : methods) {
            if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
