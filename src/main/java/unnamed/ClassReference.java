/*
 * Holds a Class behind the JavaClassContainer interface, with equality and hash code both decided
 * by the held class, so two references to the same class are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements JavaClassContainer {
    public final Class<?> referencedClass;

    public ClassReference(Class referencedClass) {
        this.referencedClass = referencedClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.referencedClass;
    }

    @Override
    public final boolean equals(Object o) {
        // An object of any other type is compared as null, which is unequal whenever a class is
        // held.
        ClassReference classReference = (o instanceof ClassReference) ? (ClassReference) o : null;
        return Intrinsics.areEqual(this.referencedClass, classReference != null ? classReference.referencedClass : null);
    }

    @Override
    public final int hashCode() {
        return this.referencedClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.referencedClass.toString() + " (Kotlin reflection is not available)";
    }
}
