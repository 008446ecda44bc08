/*
 * Data binding for a view-more item that has no variables. A dirty flag guarded by the instance
 * lock records whether a rebind is pending. invalidateAll sets the flag and requests a rebind, and
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.elrinix.app.generic.R;

public final class TvViewMoreBinding extends ItemCommentViewMoreBinding {
    /**
     * Maps the tv_view_more view id to index 1 in the binding's view table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any variable id and value are accepted without being stored, and success is always
        // reported.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero mDirtyFlags means a rebind is pending. invalidateAll sets it to 1.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; clearing the flag is the whole binding step, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field changes never mark this binding dirty.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.tv_view_more, 1);
    }

    public TvViewMoreBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
