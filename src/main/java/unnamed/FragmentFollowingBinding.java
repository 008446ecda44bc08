/*
 * Holds typed references to the following-tab views. The constructor takes views that were already
 * found as arguments, rather than mapping them itself, and stores the list under two names. The
 * binding has no variables, so its ViewDataBinding overrides reduce to one dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

/**
 * Data binding of fragment_following (FollowingFragment): four entries, each an icon and a label
 * under a clickable Layer, the count of followed podcasts, their list, an empty hint and a loading
 * indicator. Slot 0 is the ConstraintLayout root; the others are found by id. No variables.
 */
public final class FragmentFollowingBinding extends ViewDataBinding {
    /**
     * Id-to-slot table: 20 ids in slots 1 to 20, with slot 0 for the root; the entry icons and
     * labels use slots 6 to 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final View dividerLine;
    public final View dividerLine2;
    public final Layer communityButton;
    public final Layer doneButton;
    public final Layer reloadButton;
    public final Layer shortcutButton;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    /** The same view as recyclerView. */
    public final RecyclerView podcastsView;
    /** tv_following_count. */
    public final TextView countView;
    /** tv_empty. */
    public final TextView emptyView;

    static {
        sViewsWithIds.put(R.id.cl_entries, 1);
        sViewsWithIds.put(R.id.layer_community, 2);
        sViewsWithIds.put(R.id.layer_shortcut, 3);
        sViewsWithIds.put(R.id.layer_done, 4);
        sViewsWithIds.put(R.id.layer_reload, 5);
        sViewsWithIds.put(R.id.iv_entry_community, 6);
        sViewsWithIds.put(R.id.iv_entry_shortcut, 7);
        sViewsWithIds.put(R.id.iv_entry_done, 8);
        sViewsWithIds.put(R.id.iv_entry_reload, 9);
        sViewsWithIds.put(R.id.tv_entry_community, 10);
        sViewsWithIds.put(R.id.tv_entry_shortcut, 11);
        sViewsWithIds.put(R.id.tv_entry_done, 12);
        sViewsWithIds.put(R.id.tv_entry_reload, 13);
        sViewsWithIds.put(R.id.tv_following_count, 14);
        sViewsWithIds.put(R.id.divider_line, 15);
        sViewsWithIds.put(R.id.divider_line2, 16);
        sViewsWithIds.put(R.id.tv_following_label, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.tv_empty, 19);
        sViewsWithIds.put(R.id.pb_loading, 20);
    }

    public FragmentFollowingBinding(DataBindingComponent component, View root, View dividerLine, View dividerLine2,
            Layer communityButton, Layer doneButton, Layer reloadButton, Layer shortcutButton, ProgressBar loadingView,
            RecyclerView recyclerView, TextView countView, TextView emptyView) {
        super((Object) component, root, 0);
        this.dividerLine = dividerLine;
        this.dividerLine2 = dividerLine2;
        this.communityButton = communityButton;
        this.doneButton = doneButton;
        this.reloadButton = reloadButton;
        this.shortcutButton = shortcutButton;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        // Same object as recyclerView, so updating either updates the one list.
        this.podcastsView = recyclerView;
        this.countView = countView;
        this.emptyView = emptyView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for "rebind everything".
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
        // The layout has no variables, so every id is accepted without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the dirty flag; the fragment drives the views directly.
            mDirtyFlags = 0L;
        }
    }
}
