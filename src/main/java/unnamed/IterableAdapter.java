/*
 * Exposes one of three sources as a Kotlin Sequence, chosen by kind: 0 wraps an Iterable, 1 a
 * Function2 given to SequencesKt.iterator, and any other value an Iterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class IterableAdapter implements Sequence {
   public final int kind;
   public final Object source;

   public IterableAdapter(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      int currentKind = this.kind;
      Object value = this.source;
      if (currentKind != 0) {
         // For other kinds the stored Iterator itself is returned, so every call shares one
         // iterator and the sequence can be walked only once.
         return currentKind != 1 ? (Iterator)value : SequencesKt.iterator((Function2)value);
      } else {
         Iterator iterator = ((Iterable)value).iterator();
         return iterator;
      }
   }
}
