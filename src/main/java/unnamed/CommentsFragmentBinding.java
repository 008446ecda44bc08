/*
 * Data binding for a layout holding a swipe-to-load list and a comment input row. It declares no
 * variables, so binding work reduces to setting and clearing a dirty flag. The constructor hands
 * every view to CommentBinding, and the static table records which view ids the binding indexes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.generic.R;
import com.vanniktech.emoji.EmojiEditText;

public final class CommentsFragmentBinding extends CommentBinding {
    /**
     * Maps nine view ids to indices 2 through 10. It is shared by all instances and filled once in
     * the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. Every read and write of it happens under the
     * instance lock.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a change is never reported as handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 3);
        sViewsWithIds.put(R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.tv_no_comment_yet, 5);
        sViewsWithIds.put(R.id.comments_edit_view, 6);
        sViewsWithIds.put(R.id.et_comments, 7);
        sViewsWithIds.put(R.id.iv_comments_brow, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
        sViewsWithIds.put(R.id.tv_login_hints, 10);
    }

    /**
     * Passes every view straight to CommentBinding; this subclass keeps no view references of its
     * own.
     */
    public CommentsFragmentBinding(DataBindingComponent dataBindingComponent, View view, Button button, LinearLayout linearLayout, EmojiEditText emojiEditText, ImageView imageView, LinearLayout linearLayout2, View swipeRefreshHeader, View swipeLoadMoreFooter, RecyclerView recyclerView, SwipeToLoadLayout swipeToLoadLayout, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, button, linearLayout, emojiEditText, imageView, linearLayout2, swipeRefreshHeader, swipeLoadMoreFooter, recyclerView, swipeToLoadLayout, textView, textView2);
    }
}
