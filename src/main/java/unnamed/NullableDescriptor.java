/*
 * Wraps another data descriptor to describe its nullable form. The serial name gets a trailing
 * question mark and isNullable reports true, while kind, element count, names, child descriptors
 * and optionality come from the wrapped descriptor. Equality and hashing depend only on the
 * wrapped descriptor.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NullableDescriptor implements DataDescriptor, DescriptorMarker {
    public final String serialName;
    public final Set elementNames;
    public final DataDescriptor delegate;

    public NullableDescriptor(DataDescriptor delegate) {
        this.delegate = delegate;
        // For example, a delegate named "Item" gives "Item?".
        this.serialName = delegate.getSerialName() + '?';
        // The element-name set is built once here and not read from the delegate again.
        this.elementNames = TaskUtils.toSet(delegate);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final TaskUtils getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final int getElementCount() {
        return this.delegate.getElementCount();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NullableDescriptor && Intrinsics.areEqual(this.delegate, ((NullableDescriptor)other).delegate);
    }

    @Override
    public final String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @Override
    public final DataDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override
    public final int hashCode() {
        // Equal wrappers hold equal delegates, so they also get equal hashes, as equals requires.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return this.delegate + "?";
    }
}
