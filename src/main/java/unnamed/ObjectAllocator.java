/*
 * Picks, once at class load, a reflective way to allocate objects and exposes it as the single
 * shared instance behind allocate. The static block probes three strategies in order and keeps the
 * first whose lookups all succeed, ending with FallbackAllocator when none do.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
    public static final ObjectAllocator instance;

    static {
        ObjectAllocator objectAllocator;
        try {
            // First choice: the private Unsafe singleton and its allocateInstance method, which
            // creates an object without running any constructor.
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            Method method = cls.getMethod("allocateInstance", Class.class);
            objectAllocator = new ReflectionAllocator2(method, obj);
        } catch (Exception e) {
            try {
                Class<?>[] clsArr = {Class.class};
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", clsArr);
                declaredMethod.setAccessible(true);
                // The constructor id obtained for Object.class is kept and handed to
                // ObjectStreamAllocator along with newInstance.
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Class<?>[] clsArr2 = {Class.class, Integer.TYPE};
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", clsArr2);
                declaredMethod2.setAccessible(true);
                objectAllocator = new ObjectStreamAllocator(declaredMethod2, intValue);
            } catch (Exception e2) {
                try {
                    Class<?>[] clsArr3 = {Class.class, Class.class};
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", clsArr3);
                    declaredMethod3.setAccessible(true);
                    objectAllocator = new ReflectionAllocator(declaredMethod3);
                } catch (Exception e3) {
                    objectAllocator = new FallbackAllocator();
                }
            }
        }
        instance = objectAllocator;
    }

    public abstract Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException;
}
