/*
 * Equality that requires the other object to be a TypedEquals and also requires the superclass
 * equals to agree; hashCode is inherited unchanged.
 */
package unnamed;

public final class TypedEquals extends vd {
   public final boolean equals(Object other) {
      boolean sameType = other instanceof TypedEquals;
      boolean result = false;
      if (sameType) {
         result = false;
         if (super.equals(other)) {
            result = true;
         }
      }

      return result;
   }
}
