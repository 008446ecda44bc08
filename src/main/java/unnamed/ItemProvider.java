/*
 * A Kotlin Sequence that can also return a child sequence by index.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface ItemProvider extends Sequence {
    Sequence getChild(int i);
}
