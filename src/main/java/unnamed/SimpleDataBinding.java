/*
 * A data binding with no variables and no observed fields. invalidateAll marks it dirty and
 * requests a rebind, executeBindings only clears that flag, and setVariable accepts any id.
 */
package unnamed;

import android.view.View;

public final class SimpleDataBinding extends DataBindingBase2 {
    public long mDirtyFlags;

    public SimpleDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this binding does; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
