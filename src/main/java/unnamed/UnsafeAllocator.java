/*
 * Creates an instance of a class by invoking the stored Method on the stored unsafe object, with
 * the class as argument. This happens only when ActivityAction.checkInstantiable returns null;
 * otherwise its result goes into the message passed to MultiTaskHandler.throwAssertion.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeAllocator extends ObjectAllocator {
    public final Method newInstance;
    public final Object unsafe;
    
    
    public UnsafeAllocator(Method method, Object obj) {
        this.newInstance = method;
        this.unsafe = obj;
    }


    @Override
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        String checkInstantiable = ActivityAction.checkInstantiable(cls);
        if (checkInstantiable == null) {
            return this.newInstance.invoke(this.unsafe, cls);
        }
        MultiTaskHandler.throwAssertion("UnsafeAllocator is used for non-instantiable type: ".concat(checkInstantiable));
        // This line is reached only if throwAssertion returns without throwing.
        return null;
    }
}
