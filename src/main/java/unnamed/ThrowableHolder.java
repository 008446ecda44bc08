/*
 * Extracts the exception from a result value. A Failure yields its exception, and any other value,
 * including null, yields null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ThrowableHolder implements Serializable {
   public static final Throwable extractThrowable(Object result) {
      Throwable exception;
      if (result instanceof Failure) {
         exception = ((Failure)result).exception;
      } else {
         exception = null;
      }

      return exception;
   }
}
