package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Has no members; loading the class only runs its static block.
 */
public abstract class ReferenceSets {
    static {
        // The weak-keyed set is built but not kept.
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
