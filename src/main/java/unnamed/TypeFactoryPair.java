/*
 * Immutable pairing of a Class with a TypeFactory.
 */
package unnamed;

public final class TypeFactoryPair {

    public final Class<?> type;
    public final TypeFactory factory;

    public TypeFactoryPair(Class<?> type, TypeFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
