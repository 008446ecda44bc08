/*
 * Data-binding class for a comment list item that binds no variables. One long, mDirtyFlags, is
 * the only binding state: invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings
 * reports whether it is non-zero, and executeBindings clears it without writing any view. A static
 * table numbers ten layout view ids 1 to 10.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.elrinix.app.generic.R;

public final class CommentItemBinding extends BaseDataBinding {
    /**
     * Filled once in the static block, so each listed view id maps to a fixed index from 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is only cleared: no variables exist, so there is nothing to push into the
            // views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; after invalidateAll sets 1, this stays true
            // until executeBindings runs.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int viewId, Object obj) {
        // Accepts any variable id and ignores the value, yet still reports it as handled.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before requestRebind, so a check made during the
            // rebind already sees work pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No observed fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    public CommentItemBinding(Object bindingComponent, View view, int n) {
        super(bindingComponent, view, n);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_head, 1);
        sViewsWithIds.put(R.id.ll_username_container, 2);
        sViewsWithIds.put(R.id.tv_user_nickname, 3);
        sViewsWithIds.put(R.id.tv_create_time, 4);
        sViewsWithIds.put(R.id.ll_comment_content_container, 5);
        sViewsWithIds.put(R.id.tv_comment_content, 6);
        sViewsWithIds.put(R.id.tv_parent_content, 7);
        sViewsWithIds.put(R.id.ll_episode_info, 8);
        sViewsWithIds.put(R.id.iv_episode_title_label, 9);
        sViewsWithIds.put(R.id.tv_episode_title, 10);
    }
}
