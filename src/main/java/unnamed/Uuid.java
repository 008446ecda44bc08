/*
 * Immutable 128-bit id stored as two longs. Ids are ordered by unsigned comparison of the high
 * half, then the low half. Two ids are equal when both halves match. toString prints the
 * 36-character hyphenated form.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
   public final long mostSigBits;
   public final long leastSigBits;
   public static final Uuid NIL = new Uuid(0L, 0L);

   @Override
   public final int compareTo(Object other) {
      Uuid uuid = (Uuid) other;
      if (this.mostSigBits != uuid.mostSigBits) {
         // Unsigned, so a high half with its top bit set sorts after every positive one, e.g.
         // 0x8000000000000000 after 1.
         return Long.compareUnsigned(this.mostSigBits, uuid.mostSigBits);
      } else if (this.leastSigBits != uuid.leastSigBits) {
         return Long.compareUnsigned(this.leastSigBits, uuid.leastSigBits);
      } else {
         return 0;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Uuid)) {
         return false;
      } else {
         Uuid uuid = (Uuid)other;
         return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
      }
   }

   @Override
   public final int hashCode() {
      // XOR folds both halves, so ids with swapped halves share a hash, which equals allows.
      return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
   }

   @Override
   public final String toString() {
      // 36 bytes hold two characters per source byte plus four hyphens (45 is '-'). Bytes 0-4 of
      // the high half fill positions 0-7, bytes 4-6 fill 9-12 and bytes 6-8 fill 14-17. Bytes 0-2
      // of the low half fill 19-22 and bytes 2-8 fill 24-35.
      byte[] bytes = new byte[36];
      MediaUtil2.writeEncoded(this.mostSigBits, bytes, 0, 0, 4);
      bytes[8] = 45;
      MediaUtil2.writeEncoded(this.mostSigBits, bytes, 9, 4, 6);
      bytes[13] = 45;
      MediaUtil2.writeEncoded(this.mostSigBits, bytes, 14, 6, 8);
      bytes[18] = 45;
      MediaUtil2.writeEncoded(this.leastSigBits, bytes, 19, 0, 2);
      bytes[23] = 45;
      MediaUtil2.writeEncoded(this.leastSigBits, bytes, 24, 2, 8);
      return new String(bytes, kotlin.text.Charsets.UTF_8);
   }

   public Uuid(long mostSigBits, long leastSigBits) {
      super();
      this.mostSigBits = mostSigBits;
      this.leastSigBits = leastSigBits;
   }
}
