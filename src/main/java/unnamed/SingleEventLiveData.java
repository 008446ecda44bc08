/*
 * A MutableLiveData whose observers are wrapped through SwitchCallback and
 * ObserverFunctionAdapter, and whose setValue is gated by the pending flag.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        super.observe(lifecycleOwner, new ObserverFunctionAdapter(0, new SwitchCallback(8, this, observer)));
    }

    @Override
    public final void setValue(Object obj) {
        // compareAndSet passes a value on only while pending is false and sets it true in the same
        // atomic step, so of two racing calls at most one reaches super.setValue.
        if (this.pending.compareAndSet(false, true)) {
            super.setValue(obj);
        }
    }
}
