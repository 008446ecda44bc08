/*
 * Gives each thread its own EventLoop. The first call on a thread creates a BlockingEventLoop
 * bound to that thread, and later calls on the same thread return that loop.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal LOCAL = new ThreadLocal();

   public static EventLoop current() {
      ThreadLocal local = LOCAL;
      EventLoop scope = (EventLoop) local.get();
      // This thread has no entry yet, so a new loop is created and stored before it is returned.
      if (scope == null) {
         scope = new BlockingEventLoop(Thread.currentThread());
         local.set(scope);
      }

      return scope;
   }
}
