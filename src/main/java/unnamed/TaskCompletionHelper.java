/*
 * Completes a TaskImpl with either a result or an exception. Each try method sets the done flag
 * and the outcome under the task's lock and notifies listeners only after releasing it. An attempt
 * on a task that is already done changes nothing.
 */
package unnamed;

public final class TaskCompletionHelper {
   public final TaskImpl completionSource = new TaskImpl();

   public final void setResult(Object result) {
      this.completionSource.setResult(result);
   }

   public final boolean trySetException(Exception exception) {
      TaskImpl task = this.completionSource;
      // A null exception throws before the lock is taken and leaves the task unchanged.
      Checks.checkNotNull(exception, "Exception must not be null");
      synchronized (task.lock) {
         if (task.done) {
            return false;
         }
         task.done = true;
         task.exception = exception;
      }
      // Listeners are dispatched after the lock is released, so their code never runs while the
      // lock is held.
      task.listeners.dispatch(task);
      return true;
   }

   public final void trySetResult(Object result) {
      TaskImpl task = this.completionSource;
      synchronized (task.lock) {
         // Unlike trySetException, a late result is dropped silently with no return value, and a
         // null result is accepted.
         if (task.done) {
            return;
         }
         task.done = true;
         task.result = result;
      }
      task.listeners.dispatch(task);
   }
}
