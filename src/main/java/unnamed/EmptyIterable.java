package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ObjectIterable, ItemProvider {
    public static final EmptyIterable INSTANCE = new EmptyIterable();
    
    /**
     * Every child is this same empty instance, so a walk of any depth yields nothing.
     */
    @Override
    public final ObjectIterable getChild(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIteratorHolder.INSTANCE;
    }
}
