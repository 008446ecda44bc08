/*
 * Orders elements by their own compareTo: ascending for order 0, and descending for any other
 * value by swapping the operands. The two shared instances are each other's reverse.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
  public static final NaturalOrderComparator ASCENDING = new NaturalOrderComparator(0);
  public static final NaturalOrderComparator DESCENDING = new NaturalOrderComparator(1);
  public final int order;

  public NaturalOrderComparator(int order) {
    this.order = order;
  }

  @Override
  public final Comparator reversed() {
    switch (this.order) {
      case 0:
        return DESCENDING;
      default:
        return ASCENDING;
    }
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (this.order) {
      case 0:
        Comparable comparable = (Comparable) o1;
        Comparable comparable2 = (Comparable) o2;
        // These getClass calls make a null element throw NullPointerException instead of being
        // ordered. Example: compare(1, 2) is negative for ASCENDING and positive for DESCENDING.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
      default:
        Comparable comparable3 = (Comparable) o1;
        Comparable comparable4 = (Comparable) o2;
        comparable3.getClass();
        comparable4.getClass();
        return comparable4.compareTo(comparable3);
    }
  }
}
