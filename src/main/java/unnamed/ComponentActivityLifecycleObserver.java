/*
 * Lifecycle observer that sends each event from an owner, together with the stored activity, to
 * one of two static ComponentActivity handlers, chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ComponentActivityLifecycleObserver(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Kind 0 goes to e; every other value, not just 1, goes to f.
        switch (this.kind) {
            case 0:
                ComponentActivity.e(this.activity, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.f(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
