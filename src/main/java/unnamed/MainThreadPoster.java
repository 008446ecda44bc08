/*
 * Posts runnables onto the main thread through one lazily created, shared Handler.
 */
package unnamed;

import android.os.Handler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class MainThreadPoster {
   public static final Lazy mainHandlerLazy;

   public static final void postToMainThread(Runnable action) {
      ((Handler) mainHandlerLazy.getValue()).post(action);
   }

   static {
      // Lazily creates a Handler bound to the main looper.
      ProviderFactory factory = new ProviderFactory(13);
      // SYNCHRONIZED mode builds a single Handler even when threads race on the first post.
      mainHandlerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, factory);
   }
}
