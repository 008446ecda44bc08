/*
 * Serializable wrapper holding a thrown exception as a failed outcome; equality and hash code both
 * delegate to the wrapped throwable.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure(Throwable exception) {
      // getClass on a null argument throws NullPointerException here, so exception is never null
      // and hashCode can call it directly.
      exception.getClass();
      this.exception = exception;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Failure) {
         Throwable otherException = ((Failure)other).exception;
         if (Intrinsics.areEqual(this.exception, otherException)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.exception.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(" + this.exception + ')';
   }
}
