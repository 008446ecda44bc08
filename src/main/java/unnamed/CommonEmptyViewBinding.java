package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of common_empty_view. The layout declares no variables; the app mapper collects the views
 * (slot 0 is the root) and builds this binding from the root.
 */
public final class CommonEmptyViewBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.tv_empty_title, 3);
        sViewsWithIds.put(R.id.tv_empty_desc, 4);
        sViewsWithIds.put(R.id.btn_empty_action, 5);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CommonEmptyViewBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout) {
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variables, so every id is accepted and nothing is stored. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
