/*
 * Value key made of a set plus an optional Preferences. Equality and hash use both fields, and
 * EMPTY holds an empty set with no preferences.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSetKey {
    public static final ItemSetKey EMPTY = new ItemSetKey(kotlin.collections.CollectionsKt.toSet(new ArrayList<>()), null);
    public final Set keys;
    public final Preferences extra;

    public ItemSetKey(Set set, Preferences preferences) {
        this.keys = set;
        this.extra = preferences;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemSetKey)) {
            return false;
        }
        ItemSetKey itemSetKey = (ItemSetKey) obj;
        // areEqual treats two null extras as equal, so keys without preferences compare only their
        // sets.
        if (!itemSetKey.keys.equals(this.keys) || !Intrinsics.areEqual(itemSetKey.extra, this.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // An empty set hashes to 0 by the Set contract, so EMPTY hashes to (0 + 1517) * 41 + 0 =
        // 62197.
        int hashCode = (this.keys.hashCode() + 1517) * 41;
        Preferences preferences = this.extra;
        if (preferences != null) {
            i = preferences.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }
}
