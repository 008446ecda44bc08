/*
 * Exposes a followed-podcast row's four views as typed fields. The public constructor maps the
 * inflated tree into slots by id, and the private one casts those slots. No data is bound here, so
 * the ViewDataBinding overrides only set and clear one dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Data binding of following_item_layout, a followed podcast's row: logo, title, last update and
 * the count of new episodes. Slot 0 is the root; the others are found by id. No variables.
 */
public final class FollowingItemBinding extends ViewDataBinding {
    /**
     * Maps view id to slot; each slot must be below the count of 5 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ImageView ivPodcastLogo;
    public final TextView tvPodcastTitle;
    public final TextView tvLastUpdate;
    public final TextView tvNewCount;

    static {
        sViewsWithIds.put(R.id.iv_podcast_logo, 1);
        sViewsWithIds.put(R.id.tv_podcast_title, 2);
        sViewsWithIds.put(R.id.tv_last_update, 3);
        sViewsWithIds.put(R.id.tv_new_count, 4);
    }

    public FollowingItemBinding(View root, DataBindingComponent component) {
        // 5 slots: root (0) plus the four ids above; adding an id needs a larger count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FollowingItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.ivPodcastLogo = (ImageView) bindings[1];
        this.tvPodcastTitle = (TextView) bindings[2];
        this.tvLastUpdate = (TextView) bindings[3];
        this.tvNewCount = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there are no variables to track separately.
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
        // Accepts any variable id and stores nothing, since the layout has none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated from data.
            mDirtyFlags = 0L;
        }
    }
}
