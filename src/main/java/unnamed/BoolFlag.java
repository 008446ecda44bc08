/*
 * Immutable boolean wrapper compared by value, with one shared FALSE instance. equals accepts only
 * another BoolFlag holding the same value, and hashCode maps true to 0 and false to 1, so equal
 * flags always share a hash.
 */
package unnamed;

public final class BoolFlag {
   public static final BoolFlag FALSE = new BoolFlag(false);
   public final boolean value;

   public BoolFlag(boolean value) {
      this.value = value;
   }

   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o != null) {
            Class clazz = o.getClass();
            if (BoolFlag.class == clazz) {
               BoolFlag other = (BoolFlag) o;
               if (this.value == other.value) {
                  return true;
               } else {
                  return false;
               }
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      int hash;
      if (this.value) {
         hash = 0;
      } else {
         hash = 1;
      }

      return hash;
   }
}
