package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One observer class serves two targets: kind 0 requires a MutableStateFlow target, and every other
 * kind requires a SavedStateRegistryImpl. A mismatched target throws ClassCastException on the
 * first event.
 */
public final class LifecycleEventDispatcher implements LifecycleEventObserver {

    public final int kind;
    public final Object target;

    public LifecycleEventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ((MutableStateFlow) this.target).setValue(event.getTargetState());
                return;
            default:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) this.target, lifecycleOwner, event);
                return;
        }
    }
}
