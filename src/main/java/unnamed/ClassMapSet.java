/*
 * Presents the keys of a ClassMap as a Set by forwarding every query and change to the wrapped
 * map, with the map's entryCount as the size. The map is a public final field, so changes made
 * through the set or through the map are visible to each other. The bulk operations reject a null
 * collection, call ensureMutable on the map, and then defer to the inherited implementation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ClassMapSet extends AbstractSetBase implements Serializable {
    public final ClassMap map;

    /**
     * A single shared instance backed by ClassMap.EMPTY, so every user of EMPTY_SET sees the same
     * map.
     */
    public static final ClassMapSet EMPTY_SET = new ClassMapSet(ClassMap.EMPTY);

    public ClassMapSet() {
        this(new ClassMap());
    }

    /**
     * A null map is rejected at construction, which lets every other method dereference map
     * without a check.
     */
    public ClassMapSet(ClassMap map) {
        super(0);
        if (map == null) {
            throw new NullPointerException();
        }
        this.map = map;
    }

    @Override
    public boolean add(Object element) {
        return map.addKey(element) >= 0;
    }

    @Override
    public boolean addAll(Collection<?> c) {
        // The null check comes before ensureMutable, so a call that fails leaves the map
        // untouched.
        if (c == null) {
            throw new NullPointerException();
        }
        map.ensureMutable();
        return super.addAll(c);
    }

    @Override
    public int getSize() {
        return map.entryCount;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ClassMapIterator(map, 1);
    }

    @Override
    public boolean remove(Object element) {
        // ensureMutable runs even when the element turns out to be absent; a negative index from
        // indexOfKey means the key is absent, and the method returns false without removing
        // anything.
        map.ensureMutable();
        int removalIndex = map.indexOfKey(element);
        if (removalIndex < 0) {
            return false;
        }
        map.removeAtIndex(removalIndex);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        if (c == null) {
            throw new NullPointerException();
        }
        map.ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        if (c == null) {
            throw new NullPointerException();
        }
        map.ensureMutable();
        return super.retainAll(c);
    }
}
