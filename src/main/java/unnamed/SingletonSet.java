/*
 * Immutable set holding exactly one non-null element. Membership, hashing, copying, iteration and
 * printing all work from that single stored value.
 */
package unnamed;

public final class SingletonSet
extends ImmutableSetBase {
    public final transient Object value;

    public SingletonSet(Object object) {
        // getClass() throws NullPointerException on null, so value is never null and contains and
        // hashCode can call it directly.
        object.getClass();
        this.value = object;
    }

    @Override
    public final ImmutableListBase asImmutableSet() {
        return ImmutableListBase.ofSingle(this.value);
    }

    @Override
    public final int copyInto(int i, Object[] objectArray) {
        // Writes the element at slot i and returns the next free slot; with i = 3 it fills slot 3
        // and returns 4.
        objectArray[i] = this.value;
        return i + 1;
    }

    @Override
    public final boolean contains(Object object) {
        return this.value.equals(object);
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return new SingleItemIterator(this.value);
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, matching the Set rule that a set's hash is the sum of its
        // elements' hashes.
        return this.value.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String string = this.value.toString();
        // Capacity is the element text plus two brackets; an element printing as "a" gives "[a]",
        // length 3.
        return new StringBuilder(String.valueOf(string).length() + 2).append('[').append(string).append(']').toString();
    }
}
