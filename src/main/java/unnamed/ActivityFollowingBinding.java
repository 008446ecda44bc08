/*
 * Supplies the activity_following views to FollowingBinding. mapBindings fills three slots (root,
 * title bar and list), and the constructor passes the last two to the base class. The layout has
 * no expressions, so the dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * The binding com.elrinix.app.podcast.DataBinderMapperImpl builds for activity_following. Slot 0
 * is the LinearLayout root; the others are found by id.
 */
public final class ActivityFollowingBinding extends FollowingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The title bar takes slot 1 and the list slot 2, and the constructor's casts rely on this
        // order.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityFollowingBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityFollowingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The argument order is list, then title bar, which is the reverse of their slot numbers.
        super(component, root, (RecyclerView) bindings[2], (TitleBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything, because no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
