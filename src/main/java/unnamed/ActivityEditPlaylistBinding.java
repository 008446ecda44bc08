/*
 * Holds the views of the playlist edit screen in a data binding that has no expressions. The
 * constructor has ViewDataBinding.mapBindings fill six slots: the root in slot 0 and the five
 * views listed in sViewsWithIds in slots 1 to 5. It then casts and stores each view. After that,
 * invalidateAll, hasPendingBindings and executeBindings only move a single dirty flag between 1
 * and 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

/**
 * Data binding of activity_edit_playlist (EditPlaylistActivity): the episodes of the playlist with
 * their check boxes and drag handles, a loading indicator and the select-all, move and delete
 * buttons. Slot 0 is the root; the others are found by id. No variables.
 */
public final class ActivityEditPlaylistBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array, and every slot must stay below the
     * count of 6 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll sets it to 1 and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /** The same view as progressBar. */
    public final ProgressBar loadingView;
    public final TextView selectAllButton;
    public final TextView moveButton;
    public final TextView deleteButton;

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.btn_select_all, 3);
        sViewsWithIds.put(R.id.btn_move, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }

    public ActivityEditPlaylistBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ActivityEditPlaylistBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.selectAllButton = (TextView) bindings[3];
        this.moveButton = (TextView) bindings[4];
        this.deleteButton = (TextView) bindings[5];
        this.loadingView = this.progressBar;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding return it
        // from that view later.
        setRootTag(root);
        // Schedules the first pass through executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityEditPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root itself.
        return inflateInternal(inflater, R.layout.activity_edit_playlist, null, false, DataBindingUtil.getDefaultComponent());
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
        // Returns true for any id even though nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }
}
