/*
 * Builds the video player screen's typed view holder. inflate always passes attachToParent false
 * to the inflater and adds the root itself, then hands it to bind. bind looks up twelve child
 * views in a fixed order and throws at the first one missing, before any binding exists. Callers
 * either use inflate or inflate the layout some other way and call bind on its root.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.MarqueeText;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * View binding of activity_vplayer_v2, the video player (VPlayerActivityV2): the player view, its
 * subtitles, the top bar and the bottom panel that show and hide with the player's controller.
 */
public final class VPlayerBinding implements ViewBinding {
    public final ImageView btBack;
    public final ImageView btShare;
    public final TextView btSpeed;
    public final ConstraintLayout clVpBottom;
    public final ImageView ivDownload;
    public final ImageView ivLikeMenu;
    public final ImageView ivMenu;
    public final LinearLayout llVpStatus;
    public final MediaRouteButton mediaRouteButton;
    public final StyledPlayerView playerView;
    /**
     * Public here, while getRoot returns the same view; both refer to the layout root.
     */
    public final RelativeLayout rootLayout;
    public final SubtitleView subtitleView;
    public final MarqueeText tvVpTitle;

    private VPlayerBinding(RelativeLayout rootLayout, StyledPlayerView playerView, SubtitleView subtitleView,
            LinearLayout llVpStatus, ImageView btBack, MarqueeText tvVpTitle, MediaRouteButton mediaRouteButton,
            ImageView ivLikeMenu, ImageView ivDownload, ImageView btShare, ImageView ivMenu,
            ConstraintLayout clVpBottom, TextView btSpeed) {
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.subtitleView = subtitleView;
        this.llVpStatus = llVpStatus;
        this.btBack = btBack;
        this.tvVpTitle = tvVpTitle;
        this.mediaRouteButton = mediaRouteButton;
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
        return rootLayout;
    }

    public static VPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not resolved against a container,
        // so the caller must supply layout params when it places the view.
        return inflate(inflater, null, false);
    }

    public static VPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed on; the parent is used only to generate layout params,
        // and the returned view stays the layout root rather than the parent. If attachToParent is
        // true with a null parent, addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_vplayer_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated activity_vplayer_v2; throws naming the first view it lacks. */
    public static VPlayerBinding bind(View rootView) {
        // Each lookup reuses id, so missing always reports the view that was just looked up; for
        // example, a layout without bt_share fails at that check after the first eight views are
        // found.
        int id = R.id.player_view;
        StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.subtitle_view;
        SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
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
        id = R.id.media_route_button;
        MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
        if (mediaRouteButton == null) {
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
        // Reached only when all twelve views are non-null. The cast fails with ClassCastException
        // if the layout root is not a RelativeLayout.
        return new VPlayerBinding((RelativeLayout) rootView, playerView, subtitleView, llVpStatus, btBack,
                tvVpTitle, mediaRouteButton, ivLikeMenu, ivDownload, btShare, ivMenu, clVpBottom, btSpeed);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw missing(...)
     * and the compiler knows bind cannot fall through without a value.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
