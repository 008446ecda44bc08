/*
 * Fans Glide lifecycle callbacks out to every listener in a weakly keyed set, so membership alone
 * does not keep a listener alive. Each callback iterates a snapshot, so a listener may add or
 * remove listeners during dispatch without breaking the loop.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class CompositeLifecycleObserver implements LifecycleListener {
    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        Iterator it = com.bumptech.glide.util.Util.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = com.bumptech.glide.util.Util.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = com.bumptech.glide.util.Util.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
