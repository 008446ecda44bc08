/*
 * Listener that removes its lifecycle's entry from the shared LifecycleObserverMap when that
 * lifecycle is destroyed; start and stop do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleCleanup implements LifecycleStateListener {
   public final LifecycleObserverMap lifecycleOwnerMap;
   public final Lifecycle lifecycle;

   public LifecycleCleanup(LifecycleObserverMap lifecycleOwnerMap, Lifecycle lifecycle) {
      this.lifecycleOwnerMap = lifecycleOwnerMap;
      this.lifecycle = lifecycle;
   }

   @Override
   public final void onDestroy() {
      this.lifecycleOwnerMap.lifecycleMap.remove(this.lifecycle);
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
