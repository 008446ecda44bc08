/*
 * Creates an instance of a class by reflectively invoking a stored static Method with the class
 * and Object.class as arguments. It does so only after ActivityAction.checkInstantiable reports no
 * problem.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectInputStreamAllocator extends ObjectAllocator {
    public final Method allocateMethod;

    public ObjectInputStreamAllocator(Method getAllocateMethod) {
        this.allocateMethod = getAllocateMethod;
    }

    @Override
    public final Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException {
        // A null message means the type passed the check. Otherwise the message is appended to the
        // assertion text.
        String errorMessage = ActivityAction.checkInstantiable(rawType);
        if (errorMessage == null) {
            Method allocateMethod = this.allocateMethod;
            Object[] args = new Object[2];
            args[0] = rawType;
            args[1] = Object.class;
            // The null receiver means the method must be static. Exceptions it throws reach the
            // caller wrapped in InvocationTargetException.
            return allocateMethod.invoke(null, args);
        }
        MultiTaskHandler.throwAssertion("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
        return null;
    }
}
