/*
 * Names the class it wraps and turns an object into a TypeWrapper.
 */
package unnamed;

public interface TypeWrapperProvider {
    Class getWrappedClass();

    TypeWrapper wrap(Object obj);
}
