/*
 * Concrete channels-fragment binding. The constructor passes the already-found views straight to
 * ChannelsBinding, and the overrides keep a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.generic.R;

/**
 * The binding com.elrinix.app.podcast.DataBinderMapperImpl builds for fragment_channels. Slot 0 is
 * the SwipeRefreshLayout root; the other views are found by id. No variables, so executeBindings
 * only clears the dirty flags.
 */
public final class FragmentChannelsBinding extends ChannelsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), so a new binding reports pending bindings until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_empty_hint, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
    }

    public FragmentChannelsBinding(DataBindingComponent component, View root, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, TextView emptyHint) {
        super(component, root, recyclerView, refreshLayout, emptyHint);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only resets the flag.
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
