/*
 * Binds the video page layout in two steps. inflate builds the view tree without attaching it,
 * adds it to the parent if asked, and passes it to bind. bind looks up ten child views by id in a
 * fixed order and throws a NullPointerException naming the first one absent. The constructor is
 * private, so bind is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.MarqueeText;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of vplayer_v3_fragment, one page of the paged video player (EpisodeFragment): the
 * player view, the top bar and the bottom panel that show and hide with the player's controller.
 */
public final class PlayerBinding2 implements ViewBinding {
    public final ImageView btBack;
    public final ImageView btShare;
    public final TextView btSpeed;
    public final ConstraintLayout clVpBottom;
    public final ImageView ivDownload;
    public final ImageView ivLikeMenu;
    public final ImageView ivMenu;
    public final LinearLayout llVpStatus;
    public final StyledPlayerView playerView;
    public final RelativeLayout rootLayout;
    public final MarqueeText tvVpTitle;

    /**
     * The parameter order follows the lookup order in bind, not the field declaration order, so
     * the two places must change together.
     */
    private PlayerBinding2(RelativeLayout rootLayout, StyledPlayerView playerView, LinearLayout llVpStatus,
            ImageView btBack, MarqueeText tvVpTitle, ImageView ivLikeMenu, ImageView ivDownload,
            ImageView btShare, ImageView ivMenu, ConstraintLayout clVpBottom, TextView btSpeed) {
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.llVpStatus = llVpStatus;
        this.btBack = btBack;
        this.tvVpTitle = tvVpTitle;
        this.ivLikeMenu = ivLikeMenu;
        this.ivDownload = ivDownload;
        this.btShare = btShare;
        this.ivMenu = ivMenu;
        this.clVpBottom = clVpBottom;
        this.btSpeed = btSpeed;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The same RelativeLayout that bind received as rootView.
        return rootLayout;
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
     */
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving the attaching to the step below.
        View root = inflater.inflate(R.layout.vplayer_v3_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated vplayer_v3_fragment; throws naming the first view it lacks. */
    public static PlayerBinding2 bind(View rootView) {
        // id is reused for each lookup so that missing() reports exactly the id just checked. When
        // several views are absent, only the first in this order is named, e.g. player_view before
        // bt_back.
        int id = R.id.player_view;
        StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.ll_vp_status;
        LinearLayout llVpStatus = ViewBindings.findChildViewById(rootView, id);
        if (llVpStatus == null) {
            throw missing(rootView, id);
        }
        id = R.id.bt_back;
        ImageView btBack = ViewBindings.findChildViewById(rootView, id);
        if (btBack == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_vp_title;
        MarqueeText tvVpTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvVpTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_like_menu;
        ImageView ivLikeMenu = ViewBindings.findChildViewById(rootView, id);
        if (ivLikeMenu == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_download;
        ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
        if (ivDownload == null) {
            throw missing(rootView, id);
        }
        id = R.id.bt_share;
        ImageView btShare = ViewBindings.findChildViewById(rootView, id);
        if (btShare == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_menu;
        ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
        if (ivMenu == null) {
            throw missing(rootView, id);
        }
        id = R.id.cl_vp_bottom;
        ConstraintLayout clVpBottom = ViewBindings.findChildViewById(rootView, id);
        if (clVpBottom == null) {
            throw missing(rootView, id);
        }
        id = R.id.bt_speed;
        TextView btSpeed = ViewBindings.findChildViewById(rootView, id);
        if (btSpeed == null) {
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return new PlayerBinding2((RelativeLayout) rootView, playerView, llVpStatus, btBack, tvVpTitle,
                ivLikeMenu, ivDownload, btShare, ivMenu, clVpBottom, btSpeed);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the package:type/entry form, for example ending in :id/bt_back. It
        // throws Resources.NotFoundException itself for an id the resources lack.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
