/*
 * Exposes a followed-podcast cell's logo and title as typed fields, mapped from the inflated tree
 * by id. With no variables, binding reduces to setting and clearing one dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Data binding of following_podcast_item, a followed podcast's cell: logo and title. Slot 0 is the
 * root; the others are found by id. No variables.
 */
public final class FollowingPodcastItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ImageView ivPodcastLogo;
    public final TextView tvPodcastTitle;

    static {
        sViewsWithIds.put(R.id.iv_podcast_logo, 1);
        sViewsWithIds.put(R.id.tv_podcast_title, 2);
    }

    public FollowingPodcastItemBinding(View root, DataBindingComponent component) {
        // 3 slots: root (0), logo (1) and title (2).
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FollowingPodcastItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.ivPodcastLogo = (ImageView) bindings[1];
        this.tvPodcastTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty until the first executeBindings clears it.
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
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the views are filled by the adapter instead.
            mDirtyFlags = 0L;
        }
    }
}
