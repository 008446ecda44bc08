/*
 * Abstract list base whose final size() and remove(int) forward to computeSize and removeAt, which
 * subclasses must supply.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class FlexibleList extends AbstractList implements List, KMutableList {
    public FlexibleList() {}

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public abstract Object removeAt(int index);

    public FlexibleList(int i) {}
}
