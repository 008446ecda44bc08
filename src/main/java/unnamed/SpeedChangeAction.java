package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import com.elrinix.app.podcast.player.AudioPlayerService;

/**
 * Speed picks of the service-backed video player (VPlayerActivityV2): the speed is sent to the
 * player service as the session's speed custom action. Without a connected controller the pick is
 * dropped.
 */
public final class SpeedChangeAction implements SpeedSelectListener {
    public final int kind;

    public SpeedChangeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSpeedSelected(int progress) {
        MediaControllerCompat controller = PodcastPlaybackHelper.controllerLiveData.getValue();
        if (controller != null) {
            Bundle bundle = new Bundle();
            bundle.putFloat("speed", AudioPlayerService.playbackSpeeds[progress]);
            controller.getTransportControls().sendCustomAction("com.elrinix.app.generic.audioplayer.speed.value", bundle);
        }
    }
}
