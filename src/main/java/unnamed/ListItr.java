/*
 * Read-only ListIterator over a DefaultFormatKey. Its cursor index sits between elements, and the
 * size is captured at construction. next and previous move the cursor and read through get, while
 * add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends ReadOnlyListIterator implements ListIterator {
   public int index;
   public final DefaultFormatKey list;
   /**
    * Captured once, so hasNext does not see later changes in the list's size.
    */
   public final int size;

   public ListItr(DefaultFormatKey list, int index) {
      super();
      int size = list.size();
      // The starting index is checked against the size before any field is assigned; a cursor
      // equal to size is the end position.
      ToastUtils.validatePosition(index, size);
      this.size = size;
      this.index = index;
      this.list = list;
   }

   public final Object get(int index) {
      return this.list.get(index);
   }

   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean hasNext() {
      return this.index < this.size;
   }

   public final boolean hasPrevious() {
      return this.index > 0;
   }

   /**
    * next reads at the cursor and then advances, while previous steps back first. From index 2,
    * next returns element 2 and leaves index 3, and a following previous returns element 2 again.
    */
   public final Object next() {
      if (this.hasNext()) {
         return this.get(this.index++);
      } else {
         BundleCreator.failNoSuchElement();
         return null;
      }
   }

   public final int nextIndex() {
      return this.index;
   }

   public final Object previous() {
      if (this.hasPrevious()) {
         return this.get(--this.index);
      } else {
         BundleCreator.failNoSuchElement();
         return null;
      }
   }

   public final int previousIndex() {
      // Before the first element this yields -1, the usual ListIterator value at the start.
      return this.index - 1;
   }

   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
