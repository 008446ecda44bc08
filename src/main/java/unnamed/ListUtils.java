/*
 * Copies the elements of an ObjectIterable into a list, choosing the list's form by how many
 * elements there are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ListUtils extends BitmapUtil {
  public static List toList(ObjectIterable iterable) {
    Iterator iterator = iterable.iterator();
    if (!iterator.hasNext()) {
      // With no elements, the shared empty list is returned and no list is allocated.
      return EmptyLists.EMPTY;
    }
    Object first = iterator.next();
    if (!iterator.hasNext()) {
      // With one element, a single-item list is returned.
      return CollectionsKt.listOf(first);
    }
    ArrayList arrayList = new ArrayList();
    arrayList.add(first);
    while (iterator.hasNext()) {
      arrayList.add(iterator.next());
    }
    return arrayList;
  }
}
