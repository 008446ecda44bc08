/*
 * Exposes the comment-replies views as typed fields. The public constructor maps the inflated tree
 * into nine slots by id, the private one casts them, and the static inflate builds the binding
 * from fragment_comment_sub. With no variables, binding reduces to one dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.CommentSubFragmentContainer;
import com.elrinix.app.podcast.widget.TitleBar;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Data binding of fragment_comment_sub (CommentSubFragment), the replies of one comment: title
 * bar, the reply list in a SwipeToLoadLayout and the input row, in a CommentSubFragmentContainer
 * that hides the keyboard on touches outside the input. Slot 0 is the root; the others are found
 * by id. No variables.
 */
public final class FragmentCommentSubBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a fresh binding counts as pending.
     */
    public long mDirtyFlags = -1L;
    /** The root view. */
    public final CommentSubFragmentContainer root;
    /** The same view as root. */
    public final CommentSubFragmentContainer container;
    public final TitleBar toolbar;
    public final SwipeToLoadLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout inputLayout;
    public final EmojiEditText commentInput;
    public final Button sendButton;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_to_load_layout, 2);
        sViewsWithIds.put(R.id.swipe_refresh_header, 3);
        sViewsWithIds.put(R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 5);
        sViewsWithIds.put(R.id.ll_input, 6);
        sViewsWithIds.put(R.id.et_comments, 7);
        sViewsWithIds.put(R.id.btn_send, 8);
    }

    public FragmentCommentSubBinding(View root, DataBindingComponent component) {
        // 9 slots: root (0) plus the eight ids above (1 to 8).
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentCommentSubBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.root = (CommentSubFragmentContainer) bindings[0];
        // Both fields must refer to the same root, so code using either sees one view.
        this.container = this.root;
        this.toolbar = (TitleBar) bindings[1];
        this.refreshLayout = (SwipeToLoadLayout) bindings[2];
        // Slot 4 (swipe_target) is the RecyclerView; the header and footer in slots 3 and 5 are
        // mapped but get no field.
        this.recyclerView = (RecyclerView) bindings[4];
        this.inputLayout = (LinearLayout) bindings[6];
        this.commentInput = (EmojiEditText) bindings[7];
        this.sendButton = (Button) bindings[8];
        // The cast requires a CommentSubFragmentContainer root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCommentSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the app-wide default component; with attachToParent false, parent only supplies
        // layout params.
        return inflateInternal(inflater, R.layout.fragment_comment_sub, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit: nothing but a full rebind is ever requested.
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
        // Returns true for any id, though nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag only; the fragment fills the views itself.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
