/*
 * A shared singleton sequence that yields nothing; every child lookup returns that same instance,
 * so descending through any index stays empty.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptyIterable implements Sequence, ItemProvider {
    public static final EmptyIterable INSTANCE = new EmptyIterable();
    
    @Override
    public final Sequence getChild(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
