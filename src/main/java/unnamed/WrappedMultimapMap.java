/*
 * Presents a multimap's per-key value lists as a Map whose values come back wrapped with the owner
 * and key, so the owner is involved in changes made through them. Reads, equality, hashing, size
 * and text come straight from the backing map. Removal and clearing also update the owner's total
 * size or clear it outright. The entry set and values views are created on first use and cached,
 * while the key set view is cached on the owner.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class WrappedMultimapMap extends AbstractMap {
    /**
     * Holds key-to-List entries; every value is cast to List when wrapped.
     */
    public final transient Map backingMap;
    public final MultimapHolder owner;
    public transient WrappedEntrySet entrySetView;
    public transient WrappedValues valuesView;

    public WrappedMultimapMap(MultimapHolder owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    public final MapEntryPair wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List value = (List) entry.getValue();

        // A RandomAccess list gets the random-access wrapper, and any other list gets the plain
        // collection wrapper.
        WrappedCollection collection = value instanceof RandomAccess
                ? new WrappedRandomAccessList(owner, key, value, null)
                : new WrappedCollection(owner, key, value, null);

        return new MapEntryPair(key, collection);
    }

    @Override
    public final void clear() {
        // when this view covers the owner's whole map, the owner is cleared directly
        if (backingMap == owner.map) {
            owner.clearAll();
        } else {
            WrappedMapIterator entryIterator = new WrappedMapIterator(this);
            while (entryIterator.hasNext()) {
                entryIterator.next();
                entryIterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // Throws NullPointerException if the backing map is null.
        backingMap.getClass();
        try {
            return backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        WrappedEntrySet entrySet = entrySetView;
        if (entrySet == null) {
            entrySet = new WrappedEntrySet(this);
            entrySetView = entrySet;
        }
        return entrySet;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || backingMap.equals(object);
    }

    @Override
    public final Object get(Object key) {
        backingMap.getClass();
        Object value = null;

        try {
            value = backingMap.get(key);
        } catch (ClassCastException | NullPointerException ignored) {}

        Collection collection = (Collection) value;
        if (collection != null) {
            List list = (List) collection;

            // A fresh wrapper is built on every call; a missing or rejected key returns null.
            collection = list instanceof RandomAccess
                    ? new WrappedRandomAccessList(owner, key, list, null)
                    : new WrappedCollection(owner, key, list, null);
        }
        return collection;
    }

    @Override
    public final int hashCode() {
        return backingMap.hashCode();
    }

    @Override
    public Set keySet() {
        Set cachedKeySet = owner.keySetView;
        return cachedKeySet != null
                ? cachedKeySet
                : (owner.keySetView = owner.map instanceof NavigableMap
                    ? new NavigableKeySetView(owner, (NavigableMap) owner.map)
                    : owner.map instanceof SortedMap
                        ? new SortedKeySetView(owner, (SortedMap) owner.map)
                        : new KeySetView(owner, owner.map));
    }

    @Override
    public final Object remove(Object key) {
        Collection collection = (Collection) backingMap.remove(key);
        if (collection == null) return null;

        // The removed values are copied into a new list from the owner's factory before the
        // original is emptied. For example, a key with 3 values lowers a total of 10 to 7 and
        // returns those 3 values.
        Collection output = (List) owner.listFactory.get();
        output.addAll(collection);

        owner.totalSize -= collection.size();
        // Clearing the removed collection also empties it for any wrapper that still holds it.
        collection.clear();

        return output;
    }

    @Override
    public final int size() {
        return backingMap.size();
    }

    @Override
    public final String toString() {
        return backingMap.toString();
    }

    @Override
    public final Collection values() {
        WrappedValues values = valuesView;
        if (values == null) {
            values = new WrappedValues(this);
            valuesView = values;
        }
        return values;
    }
}
