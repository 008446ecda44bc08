/*
 * LRU cache holding at most 20 cast queue items keyed by integer id, which records the key of each
 * evicted entry in its tracker's list.
 */
package unnamed;

import android.util.LruCache;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;

public final class QueueItemCache extends LruCache<Integer, MediaQueueItem> {
    public final QueueItemTracker owner;

    public QueueItemCache(QueueItemTracker tracker) {
        super(20);
        owner = tracker;
    }

    // Remembers the keys of entries that were evicted from the cache
    @Override
    public final void entryRemoved(boolean evicted, Integer key, MediaQueueItem oldValue, MediaQueueItem newValue) {
        // Replacements by put and explicit removals are not recorded; only evictions for size are.
        if (!evicted) {
            return;
        }

        ArrayList arrayList = owner.evictedItemIds;
        RxDisposableUtils.checkNotNull(arrayList);
        arrayList.add(key);
    }
}
