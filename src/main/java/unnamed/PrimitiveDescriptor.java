/*
 * Describes a leaf value by its name and element type. It reports no children and is never
 * nullable, and each element accessor throws IllegalStateException. Equality and hashing use both
 * the name and the type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveDescriptor implements DataDescriptor {
    public final String name;
    public final ElementType type;

    @Override
    public final TaskUtils getType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isElementOptional(final int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final DataDescriptor getElementDescriptor(final int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String getElementName(final int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    public PrimitiveDescriptor(final String name, final ElementType type) {
        // A null type fails here with NullPointerException. name is not checked, but equals and
        // hashCode dereference it.
        type.getClass();
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof PrimitiveDescriptor) {
                final String name2 = ((PrimitiveDescriptor) obj).name;
                if(this.name.equals(name2)) {
                    // Equal only when the names match and Intrinsics.areEqual holds for the two types.
                    if (Intrinsics.areEqual(this.type, ((PrimitiveDescriptor) obj).type)) return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields so equal descriptors hash alike; e.g. a type hash of 2 and a name
        // hash of 5 give 67.
        return this.type.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "PrimitiveDescriptor(" + this.name + ")";
    }

    @Override
    public final boolean isNullable() {
        return false;
    }
}
