/*
 * Immutable holder of a timestamp, a count and four lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot {
    public final int count;
    public final List<String> items;
    public final List tags;
    public final long timestamp;
    public final List value;
    public final List extras;

    public Snapshot(long j, int i, ArrayList arrayList, List list, List list2, List list3) {
        this.timestamp = j;
        this.count = i;
        // Each list is wrapped as an unmodifiable view, not copied, so later changes to the
        // caller's lists still show through. A null list throws NullPointerException.
        this.items = Collections.unmodifiableList(arrayList);
        this.tags = Collections.unmodifiableList(list);
        this.value = Collections.unmodifiableList(list2);
        this.extras = Collections.unmodifiableList(list3);
    }
}
