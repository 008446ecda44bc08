/*
 * Keeps an immutable map from String keys to byte-array values and builds new instances from a
 * MapChanges batch. withChanges copies the entries, applies removals, then applies updates,
 * converting Long and String values to bytes, and returns the same instance when nothing changed.
 * equals and hashCode compare array contents, and the hash is cached.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ByteValueMap implements ByteMapSource {
    public static final ByteValueMap EMPTY = new ByteValueMap(Collections.EMPTY_MAP);
    /**
     * Zero means not yet computed, so a map whose hash sums to zero is recomputed on every call.
     */
    public int cachedHashCode;
    public final Map entries;

    public ByteValueMap(Map map) {
        // The map is wrapped as a read-only view, not copied, so the caller must not change it
        // afterwards.
        this.entries = Collections.unmodifiableMap(map);
    }

    /**
     * Sizes must agree and every key of the first map must map to an equal array in the second; a
     * key absent from map2 yields null, which fails against any non-null array.
     */
    public static boolean equalContents(Map map, Map map2) {
        if (map.size() != map2.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!Arrays.equals((byte[]) entry.getValue(), (byte[]) map2.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public final ByteValueMap withChanges(MapChanges mapChanges) {
        Map map = this.entries;
        HashMap hashMap = new HashMap(map);
        List list = mapChanges.removedKeys;
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(list));
        for (int i = 0; i < unmodifiableList.size(); i++) {
            // Removals run before updates, so a key that is both removed and updated ends with its
            // updated value.
            hashMap.remove(unmodifiableList.get(i));
        }
        // Array values are copied first, so the new map never shares arrays with the caller's
        // updates.
        HashMap hashMap2 = new HashMap(mapChanges.updates);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                entry.setValue(Arrays.copyOf(bArr, bArr.length));
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) Collections.unmodifiableMap(hashMap2).entrySet()) {
            String str = (String) entry2.getKey();
            Object value2 = entry2.getValue();
            byte[] bArr2 = null;
            if (value2 instanceof Long) {
                // A Long becomes 8 big-endian bytes, e.g. 1L gives 00 00 00 00 00 00 00 01.
                bArr2 = ByteBuffer.allocate(8).putLong(((Long) value2).longValue()).array();
            } else if (value2 instanceof String) {
                bArr2 = ((String) value2).getBytes(CharsetHolder.charset);
            } else if (value2 instanceof byte[]) {
                bArr2 = (byte[]) value2;
            } else {
                // Any other value type goes to StatsAndErrorHandler.throwIllegalArgument; if that
                // call returns, withChanges returns null.
                StatsAndErrorHandler.throwIllegalArgument();
                return null;
            }
            hashMap.put(str, bArr2);
        }
        // Equal contents keep the existing instance and its cached hash.
        return equalContents(map, hashMap) ? this : new ByteValueMap(hashMap);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> cls = obj == null ? null : obj.getClass();
            if (ByteValueMap.class != cls) {
                return false;
            }
            Map map = ((ByteValueMap) obj).entries;
            Map map2 = this.entries;
            return equalContents(map2, map);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i == 0) {
            i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                // Each entry adds its array hash XOR its key hash, so the sum does not depend on
                // iteration order.
                i += Arrays.hashCode((byte[]) entry.getValue()) ^ ((String) entry.getKey()).hashCode();
            }
            this.cachedHashCode = i;
        }
        return i;
    }
}
