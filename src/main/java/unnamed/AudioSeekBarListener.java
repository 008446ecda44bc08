/*
 * Keeps the player screen's time labels in step with a user-dragged seek bar and seeks the media
 * session when the drag ends. Progress is in milliseconds. During the drag, onProgressChanged
 * rewrites the elapsed and remaining labels, and onStartTrackingTouch raises the activity's
 * isResumed flag. When the drag ends, onStopTrackingTouch sends one seekTo unless the activity is
 * paused, then lowers the flag.
 */
package unnamed;

import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;
import android.widget.TextView;
import android.view.View;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerActivity activity;

    public AudioSeekBarListener(AudioPlayerActivity audioPlayerActivity) {
        this.activity = audioPlayerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, final int i, final boolean z) {
        // Fails with NullPointerException on a null seek bar before any work is done.
        seekBar.getClass();
        // Only user drags update the labels; programmatic setProgress calls arrive with false and
        // are ignored here.
        if (z) {
            Logger2.forTag("AP-Act").log("seek bar changed: progress = %d", i);
            int i2 = AudioPlayerActivity.DEFAULT_VALUE;
            final AudioPlayerActivity playerActivity = this.activity;
            PlayerBinding playerBinding = playerActivity.binding;
            if (playerBinding == null) {
                // Kotlin lateinit check: throws when the binding was never assigned, so the
                // following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // formatDuration takes whole seconds; integer division drops the milliseconds, so
            // 120500 is shown as 120 seconds.
            playerBinding.tvCurTime.setText(ToastUtils.formatDuration(i / 1000));
            PlayerBinding playerBinding2 = playerActivity.binding;
            if (playerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (playerBinding2.pbProgress.getMax() < i) {
                PlayerBinding playerBinding3 = playerActivity.binding;
                if (playerBinding3 != null) {
                    playerBinding3.tvLeftTime.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                PlayerBinding playerBinding4 = playerActivity.binding;
                if (playerBinding4 != null) {
                    playerBinding4.tvLeftTime.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerBinding playerBinding5 = playerActivity.binding;
                if (playerBinding5 != null) {
                    TextView textView = playerBinding5.tvLeftTime;
                    // Example: max 300000 and progress 120500 give 179500 / 1000 = 179 seconds
                    // remaining.
                    int secs = (playerBinding5.pbProgress.getMax() - i) / 1000;
                    textView.setText(ToastUtils.formatDuration(secs));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        Logger2.forTag("AP-Act").log("seek bar start: progress = %d", seekBar.getProgress());
        this.activity.isResumed = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        Logger2.forTag("AP-Act").log("seek bar stop: progress = %d", seekBar.getProgress());
        // While paused, or with no controller, no seek is sent; isResumed is still cleared below
        // either way.
        if (!this.activity.isPaused) {
            MediaControllerCompat mediaController = this.activity.mediaController;
            if (mediaController != null) {
                mediaController.getTransportControls().seekTo(seekBar.getProgress());
            }
        }
        this.activity.isResumed = false;
    }
}
