/*
 * Tracks whether the app is in the foreground by observing a lifecycle owner and logging each
 * lifecycle callback. Only onStart and onStop change state. They flip the static isInBackground
 * flag, which other code can read without a reference to this observer. The remaining callbacks
 * only forward to the default implementation and log.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public static final AppLifecycleObserver INSTANCE = new AppLifecycleObserver();
    /**
     * Starts true, so the app counts as backgrounded until the first onStart arrives. It is a
     * plain static field with no synchronization.
     */
    public static boolean isInBackground = true;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        Logger2.debug("application observer ON_CREATE");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        Logger2.debug("application observer ON_DESTROY");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        Logger2.debug("application observer ON_PAUSE");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        Logger2.debug("application observer ON_RESUME");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        isInBackground = false;
        Logger2.debug("application observer ON_START");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Set on stop rather than on pause, so an owner that is paused but still started is still
        // treated as foreground.
        isInBackground = true;
        Logger2.debug("application observer ON_STOP");
    }
}
