/*
 * Iterates an ObjectArray slot by slot, yielding keys, LlvmRuntimeUtils entry wrappers or values
 * depending on kind. It records the array's modCount at creation, and next and remove both throw
 * through MultiTaskHandler once the count no longer matches. remove adds 32 to the expected count
 * before deleting through the array. index is -1 once iteration is exhausted. lastIndex holds the
 * slot last returned for remove and is reset to -1, so two removes in a row need a next between
 * them.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectArrayIterator implements Iterator {
    // 0 = keys, 1 = entries, other = values
    public final int kind;
    public final ObjectArray source;
    public final ObjectArray snapshot;
    public int expectedModCount;
    public int index;
    public int lastIndex;

    public ObjectArrayIterator(ObjectArray array, int kind) {
        this.kind = kind;
        this.source = array;
        this.snapshot = array;
        this.expectedModCount = array.modCount;
        // An empty array starts at -1, so hasNext is false at once.
        this.index = array.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        ObjectArray m = this.snapshot;
        if (m.modCount != this.expectedModCount) {
            MultiTaskHandler.throwConcurrentModification();
            return null;
        } else if (!hasNext()) {
            BundleCreator.throwNoSuchElement();
            return null;
        } else {
            int i = this.index;
            this.lastIndex = i;
            Object result;
            switch (this.kind) {
                case 0:
                    result = this.source.keysArray()[i];
                    break;
                case 1:
                    result = new LlvmRuntimeUtils(this.source, i);
                    break;
                default:
                    result = this.source.valuesArray()[i];
                    break;
            }
            int i2 = this.index + 1;
            // With length 3, after slot 2 is returned the next index 3 is not below 3, so index
            // becomes -1 and iteration ends.
            this.index = i2 >= m.length ? -1 : i2;
            return result;
        }
    }

    @Override
    public final void remove() {
        ObjectArray m = this.snapshot;
        if (m.modCount != this.expectedModCount) {
            MultiTaskHandler.throwConcurrentModification();
        } else if (lastIndex < 0) {
            MultiTaskHandler.throwIllegalState("no calls to next() since the last call to remove()");
        } else {
            this.expectedModCount += 32;
            Object sentinel = ObjectArray.sentinel;
            m.remove(m.keysArray()[this.lastIndex]);
            // When iteration had already ended, index -1 becomes -2, which hasNext still treats as
            // finished.
            this.index--;
            this.lastIndex = -1;
        }
    }
}
