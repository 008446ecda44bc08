/*
 * Initializes a SimpleCache on its own named thread while holding the cache's monitor. The
 * condition variable is opened before initialize, so a released waiter that then locks the cache
 * blocks until initialization ends.
 */
package unnamed;

import android.os.ConditionVariable;

public final class SimpleCacheInitThread extends Thread {
   public final SimpleCache cache;
   public final ConditionVariable initLock;

   public SimpleCacheInitThread(SimpleCache cache, ConditionVariable initLock) {
      super("ExoPlayer:SimpleCacheInit");
      this.cache = cache;
      this.initLock = initLock;
   }

   @Override
   public final void run() {
      synchronized (this.cache) {
         this.initLock.open();
         this.cache.initialize();
      }
   }
}
