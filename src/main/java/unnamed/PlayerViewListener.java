/*
 * Relays player controller events to an EpisodeFragment: controller visibility is mirrored onto
 * the fragment's status and bottom bars, and a chosen speed index is applied to the fragment's
 * player.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class PlayerViewListener implements StyledPlayerView.ControllerVisibilityListener, SpeedSelectListener {

    public final EpisodeFragment host;

    public PlayerViewListener(EpisodeFragment host) {
        this.host = host;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        Logger2.d("v player activity v2 controller visible = " + (visibility == View.VISIBLE));
        
        // Each bar is updated only while the fragment's binding exists, so events that arrive
        // without it are ignored.
        if (host.binding != null) {
             ((LinearLayout) host.binding.llVpStatus).setVisibility(visibility);
        }
        if (host.binding != null) {
             ((ConstraintLayout) host.binding.clVpBottom).setVisibility(visibility);
        }
    }

    @Override
    public void onSpeedSelected(int speedIdx) {
        float speed = AudioPlayerService.playbackSpeeds[speedIdx];
        // speedIdx must be a valid index into playbackSpeeds; only the speed is set, and pitch
        // stays at its default.
        host.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
    }

}
