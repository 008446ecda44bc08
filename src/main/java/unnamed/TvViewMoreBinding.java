package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.elrinix.app.generic.R;

/**
 * This binding has no variables: setVariable accepts anything, and executeBindings only clears the
 * dirty state.
 */
public final class TvViewMoreBinding extends DataBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero dirtyFlags means a rebind is pending. invalidateAll sets it to 1.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIdMap.put(R.id.tv_view_more, 1);
    }

    public TvViewMoreBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
