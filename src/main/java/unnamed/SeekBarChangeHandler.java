/*
 * Seek bar listener for playback speed, with two modes chosen by the constructor. Mode 0 drives an
 * audio player activity's media session, and mode 1 reports to a SpeedSelectListener. Both show
 * the speed as progress / 10 + 0.5 followed by "x", so progress 5 reads "1.0x" and progress 10
 * reads "1.5x". Every change updates the label, but only user moves act. On release, mode 0 saves
 * the speed and mode 1 only logs it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 selects the ContentSettingsBinding and DownloadStatusHolder path; any other value takes
     * the SeekBarPanelBinding and SpeedSelectListener path.
     */
    public final int mode;
    public final ViewDataBinding binding;
    public final Object target;

    public SeekBarChangeHandler(ContentSettingsBinding binding, DownloadStatusHolder downloadStatusHolder,
            Context context) {
        this.mode = 0;
        this.binding = binding;
        this.target = downloadStatusHolder;
    }

    public SeekBarChangeHandler(SeekBarPanelBinding binding, SpeedSelectListener target) {
        this.mode = 1;
        this.binding = binding;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        Object target = this.target;
        ViewDataBinding binding = this.binding;
        switch (mode) {
            case 0:
                TextView textView = ((ContentSettingsBinding) binding).titleView;
                float valueXSpeed = (progress / 10.0f) + 0.5f;
                textView.setText(valueXSpeed + "x");
                // Programmatic progress changes refresh the text but send nothing.
                if (!fromUser) {
                    return;
                }
                DownloadStatusHolder statusHolder = (DownloadStatusHolder) target;
                if (statusHolder != null) {
                    DownloadStatusHolder holder = (DownloadStatusHolder) statusHolder;
                    AudioPlayerActivity activity = holder.activity;
                    // The speed goes out as a custom action carrying the float under "speed". This
                    // happens only while the activity has a media controller with transport
                    // controls; otherwise the change is dropped.
                    if (activity.mediaController != null && activity.mediaController.getTransportControls() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putFloat("speed", valueXSpeed);
                        MediaControllerCompat mediaController = activity.mediaController;
                        mediaController.getTransportControls().sendCustomAction(
                                "com.elrinix.app.generic.audioplayer.speed.value", bundle);
                    }
                }
                return;
            default:
                ((SeekBarPanelBinding) binding).label.setText(((progress / 10.0f) + 0.5f) + "x");
                // Only a user move reaches the listener, and it receives the raw progress rather
                // than the converted speed.
                if (!fromUser) {
                    return;
                }
                ((SpeedSelectListener) target).onSpeedSelected(progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                int progress = seekBar.getProgress();
                float valueXSpeed = (progress / 10.0f) + 0.5f;
                Object[] params = {Float.valueOf(valueXSpeed)};
                Logger2.debug("speed value:%f", params);
                SharedPreferences sharedPreferences = Preferences.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putFloat("playing_speed_value", valueXSpeed);
                // commit writes synchronously and stores the position at release, not each
                // intermediate value.
                editor.commit();
                return;
            default:
                int progress2 = seekBar.getProgress();
                float valueXSpeed2 = (progress2 / 10.0f) + 0.5f;
                Logger2.debug("v speed value:%f", valueXSpeed2);
                return;
        }
    }
}
