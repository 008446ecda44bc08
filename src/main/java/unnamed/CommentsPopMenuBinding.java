/*
 * View binding for a comment's pop-up menu. inflate builds the layout, and bind looks up the six
 * required child views. If any is absent, bind fails with the resource name of the first one
 * missing. Alias fields give other names for the same view objects.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/**
 * View binding of comments_pop_menu_layout, the menu of a comment: reply, delete, block and cancel,
 * with the dividers above delete and block.
 */
public final class CommentsPopMenuBinding implements ViewBinding {
    public final LinearLayout root;
    /** The same view as root. */
    public final LinearLayout menuLayout;
    public final View blockDivider;
    public final View deleteDivider;
    /** comment_reply. */
    public final ListItemMenu replyMenu;
    /** The same view as replyMenu. */
    public final ListItemMenu commentMenu;
    public final ListItemMenu deleteMenu;
    public final ListItemMenu blockMenu;
    public final ListItemMenu cancelMenu;
    /** The same view as cancelMenu. */
    public final ListItemMenu extraMenu;

    /**
     * Private, so every instance comes from bind and has all its views present.
     */
    private CommentsPopMenuBinding(LinearLayout root, View blockDivider, View deleteDivider, ListItemMenu replyMenu,
            ListItemMenu deleteMenu, ListItemMenu blockMenu, ListItemMenu cancelMenu) {
        this.root = root;
        this.menuLayout = root;
        this.blockDivider = blockDivider;
        this.deleteDivider = deleteDivider;
        this.replyMenu = replyMenu;
        this.commentMenu = replyMenu;
        this.deleteMenu = deleteMenu;
        this.blockMenu = blockMenu;
        this.cancelMenu = cancelMenu;
        this.extraMenu = cancelMenu;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentsPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller gets a detached root to place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentsPopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below and only when the caller
        // asks for it.
        View root = inflater.inflate(R.layout.comments_pop_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentsPopMenuBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the failure path names the right
        // view. For example, if comment_delete is missing, the two dividers and the reply item are
        // found first, id is left at comment_delete, and the exception names it.
        int id = R.id.comment_block_divider;
        View blockDivider = ViewBindings.findChildViewById(rootView, id);
        if (blockDivider != null) {
            id = R.id.comment_delete_divider;
            View deleteDivider = ViewBindings.findChildViewById(rootView, id);
            if (deleteDivider != null) {
                id = R.id.comment_reply;
                ListItemMenu replyMenu = ViewBindings.findChildViewById(rootView, id);
                if (replyMenu != null) {
                    id = R.id.comment_delete;
                    ListItemMenu deleteMenu = ViewBindings.findChildViewById(rootView, id);
                    if (deleteMenu != null) {
                        id = R.id.comment_block;
                        ListItemMenu blockMenu = ViewBindings.findChildViewById(rootView, id);
                        if (blockMenu != null) {
                            id = R.id.cancel_menu;
                            ListItemMenu cancelMenu = ViewBindings.findChildViewById(rootView, id);
                            if (cancelMenu != null) {
                                // The layout's root must be a LinearLayout; any other root type
                                // fails this cast.
                                return new CommentsPopMenuBinding((LinearLayout) rootView, blockDivider, deleteDivider,
                                        replyMenu, deleteMenu, blockMenu, cancelMenu);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
