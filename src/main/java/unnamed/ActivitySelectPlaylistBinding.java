/*
 * Finds the playlist RecyclerView once by id and keeps it for the activity. Because nothing is
 * bound from data, the rebind cycle only moves the dirty flag between 1 and 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

/**
 * Data binding of activity_select_playlist (SelectPlaylistActivity): the list of playlists to add
 * episodes to. Slot 0 is the root; the list is found by id. No variables.
 */
public final class ActivitySelectPlaylistBinding extends ViewDataBinding {
    /**
     * recycler_view goes to slot 1; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ActivitySelectPlaylistBinding(View root, DataBindingComponent component) {
        // Two slots in total: the root and the list.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ActivitySelectPlaylistBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work; requestRebind schedules executeBindings,
            // which resets the flag to 0.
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
