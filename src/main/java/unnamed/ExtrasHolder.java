/*
 * Holds a map of entries; the constructor keeps the passed reference rather than a copy.
 */
package unnamed;

import java.util.Map;

public final class ExtrasHolder {
    public final Map entries;

    public ExtrasHolder(Map map) {
        this.entries = map;
    }
}
