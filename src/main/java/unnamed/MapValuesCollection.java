/*
 * Exposes a ClassMap's values as a live collection: lookups, size and removals go straight to the
 * map, so changes show in both directions, while adding throws UnsupportedOperationException.
 * remove, removeAll and retainAll call checkMutable on the map before changing it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements Collection, CollectionMarker {
    public final ClassMap map;

    public MapValuesCollection(ClassMap classMap) {
        this.map = classMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass forces a NullPointerException for a null argument before the
        // unsupported-operation error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        ClassMap classMap = this.map;
        classMap.checkMutable();
        // Removes one entry whose value matches, found through the map's own value index, and
        // reports whether any did.
        int index = classMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        classMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        // Size is read straight from the map's entryCount field.
        return this.map.entryCount;
    }
}
