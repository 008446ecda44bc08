package unnamed;

import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.ui.player.AboveKeyguardActivity;

/**
 * Seek bar of the lock-screen player (0 to 100 percent of the episode). Progress events are
 * ignored while the thumb is dragged; on release playback moves to the chosen share of the last
 * known duration.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AboveKeyguardActivity activity;

    public SeekBarListener(AboveKeyguardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.userSeeking = false;
        PlayerProgressEvent progress = PodcastPlaybackHelper.progressLiveData.getValue();
        MediaControllerCompat controller = PodcastPlaybackHelper.controllerLiveData.getValue();
        // Without a known duration or a connected controller the drag is dropped.
        if (progress != null && progress.duration > 0 && controller != null) {
            controller.getTransportControls().seekTo(progress.duration * seekBar.getProgress() / seekBar.getMax());
        }
    }
}
