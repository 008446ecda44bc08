/*
 * Holds final references to the audio player screen's views, all passed in through the one public
 * constructor; no inflating or view lookup happens here. getRoot meets the ViewBinding contract
 * with the top ConstraintLayout, and the two comment entries are nested bindings rather than plain
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrinix.app.podcast.widget.MarqueeText;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * View binding of activity_audio_player (AudioPlayerActivity, which looks the views up itself).
 * The fields are named after the layout ids; layoutComment and layoutCommentPro are the two
 * included comment entries.
 */
public final class PlayerBinding implements ViewBinding {
    /**
     * The screen's top view; getRoot returns this same object.
     */
    public final ConstraintLayout rootLayout;
    public final Button btBackStep;
    public final Button btForwardStep;
    public final Button btPdcinfo;
    public final ImageView btPlayPause;
    public final Button btSpeed;
    public final ProgressBar bufferingView;
    public final ConstraintLayout clBottom;
    public final View dividerLine;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references and
     * overrides visibility set on those views one by one.
     */
    public final Group group;
    public final ImageView ivAplayerBlurEpiBg;
    public final ImageView ivAplayerBlurPdcBg;
    public final ImageView ivChapterMenu;
    public final ImageView ivDownloadMenu;
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    public final ImageView ivLikeMenu;
    public final ImageView ivMoreMenu;
    public final ImageView ivShareMenu;
    public final PlayerCommentBinding layoutComment;
    public final PlayerCommentBinding layoutCommentPro;
    public final ImageView leftBtn;
    public final ConstraintLayout llAplayerRoot;
    public final LinearLayout llMenu;
    /**
     * The androidx.mediarouter button for choosing a media route such as a cast device.
     */
    public final MediaRouteButton mediaRouteButton;
    /**
     * A SeekBar, so it takes user drags as well as showing progress.
     */
    public final SeekBar pbProgress;
    public final ImageView sleepAlarm;
    /**
     * ExoPlayer's SubtitleView, which draws the text cues it is handed.
     */
    public final SubtitleView subtitleView;
    public final TextView tvCommentEdit;
    public final TextView tvCurTime;
    public final MarqueeText tvEpiTitle;
    public final TextView tvLeftTime;
    public final View viewStatusBarBg;
    public final ViewPager vpTop;

    /**
     * Arguments are stored as given, with no null checks, in the same order as the field
     * declarations. Many neighbouring parameters share a type (twelve ImageViews and four
     * Buttons), so a caller that swaps two of them still compiles and wires the wrong view to a
     * field.
     */
    public PlayerBinding(ConstraintLayout rootLayout, Button btBackStep, Button btForwardStep, Button btPdcinfo,
            ImageView btPlayPause, Button btSpeed, ProgressBar bufferingView, ConstraintLayout clBottom,
            View dividerLine, Group group, ImageView ivAplayerBlurEpiBg, ImageView ivAplayerBlurPdcBg,
            ImageView ivChapterMenu, ImageView ivDownloadMenu, ImageView ivIndicator1, ImageView ivIndicator2,
            ImageView ivLikeMenu, ImageView ivMoreMenu, ImageView ivShareMenu,
            PlayerCommentBinding layoutComment, PlayerCommentBinding layoutCommentPro, ImageView leftBtn,
            ConstraintLayout llAplayerRoot, LinearLayout llMenu, MediaRouteButton mediaRouteButton,
            SeekBar pbProgress, ImageView sleepAlarm, SubtitleView subtitleView, TextView tvCommentEdit,
            TextView tvCurTime, MarqueeText tvEpiTitle, TextView tvLeftTime, View viewStatusBarBg,
            ViewPager vpTop) {
        this.rootLayout = rootLayout;
        this.btBackStep = btBackStep;
        this.btForwardStep = btForwardStep;
        this.btPdcinfo = btPdcinfo;
        this.btPlayPause = btPlayPause;
        this.btSpeed = btSpeed;
        this.bufferingView = bufferingView;
        this.clBottom = clBottom;
        this.dividerLine = dividerLine;
        this.group = group;
        this.ivAplayerBlurEpiBg = ivAplayerBlurEpiBg;
        this.ivAplayerBlurPdcBg = ivAplayerBlurPdcBg;
        this.ivChapterMenu = ivChapterMenu;
        this.ivDownloadMenu = ivDownloadMenu;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivLikeMenu = ivLikeMenu;
        this.ivMoreMenu = ivMoreMenu;
        this.ivShareMenu = ivShareMenu;
        this.layoutComment = layoutComment;
        this.layoutCommentPro = layoutCommentPro;
        this.leftBtn = leftBtn;
        this.llAplayerRoot = llAplayerRoot;
        this.llMenu = llMenu;
        this.mediaRouteButton = mediaRouteButton;
        this.pbProgress = pbProgress;
        this.sleepAlarm = sleepAlarm;
        this.subtitleView = subtitleView;
        this.tvCommentEdit = tvCommentEdit;
        this.tvCurTime = tvCurTime;
        this.tvEpiTitle = tvEpiTitle;
        this.tvLeftTime = tvLeftTime;
        this.viewStatusBarBg = viewStatusBarBg;
        this.vpTop = vpTop;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
