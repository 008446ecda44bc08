/*
 * Iterates every value of a map of collections in one pass, walking the entries in the map's order
 * and the values of each collection in turn. Removal goes through the current collection's
 * iterator and drops the map entry once its collection is empty. It also decrements the holder's
 * shared size count, so that count keeps tracking the total number of values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapValueIterator implements Iterator {
    public final Iterator entryIterator;
    public Object currentKey = null;
    public Collection currentCollection = null;
    public Iterator valueIterator = EmptyIterator.INSTANCE;
    public final MultimapHolder multimap;

    public MultimapValueIterator(MultimapHolder multimapHolder) {
        this.multimap = multimapHolder;
        this.entryIterator = multimapHolder.map.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // A new entry is taken only after the current collection is used up; the initial empty
        // iterator forces this on the first call.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentCollection = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        this.multimap.size--;
    }
}
