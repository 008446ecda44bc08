/*
 * Listener object that implements player, layout, click, controller and view-state callbacks for
 * one StyledPlayerView and forwards each event to the view's own methods. Its only state is a
 * reusable TimelinePeriod and the uid of the last period seen with tracks, which onTracksChanged
 * uses to decide whether l(false) runs.
 */
package unnamed;

import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class StyledPlayerListener implements PlayerListener, View.OnLayoutChangeListener, View.OnClickListener, ControlViewListener, ViewStateListener {
    public final TimelinePeriod period;
    public final StyledPlayerView playerView;
    /**
     * Null when the timeline is empty or the remembered period no longer maps to the current media
     * item.
     */
    public Object lastPeriodId;

    public StyledPlayerListener(StyledPlayerView playerView) {
        this.playerView = playerView;
        this.period = new TimelinePeriod();
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Once the first frame is drawn, the view held in j, if set, becomes invisible.
        View view = this.playerView.j;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
        // Unknown sizes are ignored, as is any change while no player is set or the player's state
        // is 1.
        if (!videoSize.equals(VideoSizeInfo.UNKNOWN)) {
            StyledPlayerView styledPlayerView = this.playerView;
            Player player = styledPlayerView.t;
            if (player != null && player.getPlaybackState() != 1) {
                styledPlayerView.h();
            }
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        int i2 = StyledPlayerView.H;
        StyledPlayerView styledPlayerView = this.playerView;
        styledPlayerView.i();
        // When either b() or E is false, c(false) runs; only when both hold is the controller
        // hidden. onPlaybackStateChanged applies the same rule.
        if (!styledPlayerView.b() || !styledPlayerView.E) {
            styledPlayerView.c(false);
            return;
        }
        ControllerView controller = styledPlayerView.q;
        if (controller != null) {
            controller.hide();
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        int i2 = StyledPlayerView.H;
        StyledPlayerView styledPlayerView = this.playerView;
        styledPlayerView.i();
        styledPlayerView.k();
        if (!styledPlayerView.b() || !styledPlayerView.E) {
            styledPlayerView.c(false);
            return;
        }
        ControllerView controller = styledPlayerView.q;
        if (controller != null) {
            controller.hide();
        }
    }

    @Override
    public final void onClick(View view) {
        int i = StyledPlayerView.H;
        this.playerView.g();
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The changed view is cast to TextureView, so attaching this listener to any other view
        // fails with a ClassCastException.
        StyledPlayerView.a((TextureView) view, this.playerView.G);
    }

    @Override
    public final void onCues(CueBatch cueGroup) {
        SubtitleView subtitleView = this.playerView.n;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public final void onTracksChanged(TrackInfo timeline) {
        StyledPlayerView styledPlayerView = this.playerView;
        Player player = styledPlayerView.t;
        player.getClass();
        PlayerBase basePlayer = (PlayerBase) player;
        // Without command 17, an empty timeline stands in, which forgets the remembered period.
        Timeline currentTimeline = basePlayer.isCommandAvailable(17) ? player.getCurrentTimeline() : Timeline.EMPTY;
        if (currentTimeline.isEmpty()) {
            this.lastPeriodId = null;
        } else if (!basePlayer.isCommandAvailable(30) || player.getCurrentTracks().groups.isEmpty()) {
            // keep the remembered period only while it still maps to the current window
            Object periodId = this.lastPeriodId;
            // If no uid is remembered, l(false) still runs; a remembered uid that is still valid
            // is the only path that returns early without calling it.
            if (periodId != null) {
                int periodIndex = currentTimeline.getIndexOfPeriod(periodId);
                if (periodIndex != -1) {
                    if (currentTimeline.getPeriod(periodIndex, this.period, false).windowIndex == player.getCurrentMediaItemIndex()) {
                        return;
                    }
                }
                this.lastPeriodId = null;
            }
        } else {
            // Passing true makes getPeriod fill in the uid, which is kept for later calls where
            // the tracks are empty.
            this.lastPeriodId = currentTimeline.getPeriod(player.getCurrentPeriodIndex(), this.period, true).uid;
        }
        styledPlayerView.l(false);
    }

    @Override
    public final void onPositionDiscontinuity(int i, PlaybackPosition positionInfo, PlaybackPosition newPositionInfo) {
        int i2 = StyledPlayerView.H;
        StyledPlayerView styledPlayerView = this.playerView;
        // Discontinuities only hide the controller under the same b() and E test; they never call
        // c(false).
        if (styledPlayerView.b() && styledPlayerView.E) {
            ControllerView controller = styledPlayerView.q;
            if (controller != null) {
                controller.hide();
            }
        }
    }
}
