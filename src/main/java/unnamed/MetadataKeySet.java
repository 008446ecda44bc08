/*
 * Holds a named, tagged set of keys with a fixed default value and a value map that is always
 * empty. The constructor wraps the keys read-only, copies them into readonlyKeys and checks that
 * the empty map yields no values.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MetadataKeySet {

  public final Set<String> keySet;

  public final Set<String> readonlyKeys;
  public final String name;

  public final String tag;

  public final ValueKey2 defaultValue;

  public final Map valueMap;

  public Integer cachedHash;

  public MetadataKeySet(String name, Set<String> keys, String tag) {
    // A null key set becomes the empty set; otherwise the caller's set is wrapped read-only, so
    // later changes to that set still show through keySet.
    this.keySet = keys == null ? Collections.emptySet() : Collections.unmodifiableSet(keys);
    this.valueMap = Collections.emptyMap();
    this.name = name;
    this.tag = tag;
    this.defaultValue = ValueKey2.DEFAULT;

    Set<String> allFields = new HashSet<>(this.keySet);

    // valueMap was set to an empty map just above, so this iterator has no elements and the throw
    // is never reached.
    Iterator iterator = this.valueMap.values().iterator();
    if (iterator.hasNext()) {
      throw Outlines.elementError(iterator);
    }
    this.readonlyKeys = Collections.unmodifiableSet(allFields);
  }
}
