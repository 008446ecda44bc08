/*
 * Treats a result as cancelled exactly when its value holds a FailureState.
 */
package unnamed;

public final class CancellableResult extends ResultBase {

   @Override
   public final boolean isCancelled() {
      return this.value instanceof FailureState;
   }
}
