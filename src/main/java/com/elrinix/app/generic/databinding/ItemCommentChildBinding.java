/*
 * Binds item_comment_child: inflate loads the layout and bind looks up the avatar and text views
 * by id, failing fast if either is absent. The one-argument inflate passes no parent and does not
 * attach.
 */
package com.elrinix.app.generic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;

/**
 * View binding of item_comment_child, a reply previewed under a comment (CommentAdapterV2): the
 * replier's avatar and the reply text.
 */
public final class ItemCommentChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivChildHeader;
    @NonNull
    public final TextView tvChildComment;

    private ItemCommentChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChildHeader,
            @NonNull TextView tvChildComment) {
        this.rootView = rootView;
        this.ivChildHeader = ivChildHeader;
        this.tvChildComment = tvChildComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and addView follows, so the inflated root rather than parent is
        // bound; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_comment_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentChildBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so when a lookup returns null the message below names
        // that view, e.g. iv_child_header when the avatar is missing.
        int id = R.id.iv_child_header;
        ImageView ivChildHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivChildHeader != null) {
            id = R.id.tv_child_comment;
            TextView tvChildComment = ViewBindings.findChildViewById(rootView, id);
            if (tvChildComment != null) {
                // The root is cast to LinearLayout; any other root type throws ClassCastException.
                return new ItemCommentChildBinding((LinearLayout) rootView, ivChildHeader, tvChildComment);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException carrying the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
