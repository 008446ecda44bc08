/*
 * Binds the comment entry's two views onto its ConstraintLayout root; bind is the only way to
 * build one, and it throws when either view is missing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;

/**
 * View binding of player_comment_layout, the audio player's comment entry (comment icon and
 * count), included twice in activity_audio_player.
 */
public final class PlayerCommentBinding implements ViewBinding {
    public final ImageView ivCommentIcon;
    public final ConstraintLayout rootLayout;
    public final TextView tvCommentCount;

    /**
     * Private, so only bind creates instances.
     */
    private PlayerCommentBinding(ConstraintLayout rootLayout, ImageView ivCommentIcon, TextView tvCommentCount) {
        this.rootLayout = rootLayout;
        this.ivCommentIcon = ivCommentIcon;
        this.tvCommentCount = tvCommentCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Binds an inflated player_comment_layout; throws naming the first child view it lacks. */
    public static PlayerCommentBinding bind(View rootView) {
        // id always holds the last id looked up. The final throw therefore names iv_comment_icon
        // when the icon is absent, and tv_comment_count when only the count is missing.
        int id = R.id.iv_comment_icon;
        ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivCommentIcon != null) {
            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout
                // throws ClassCastException.
                return new PlayerCommentBinding((ConstraintLayout) rootView, ivCommentIcon, tvCommentCount);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
