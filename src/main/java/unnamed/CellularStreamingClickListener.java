/*
 * Handles a button press in the cellular-streaming confirmation dialog of the audio player screen.
 * The mode fixed at construction decides the outcome, and the pressed button's index is never
 * consulted. Mode 0 resumes playback through the activity's media controller. Any other mode stops
 * playback and closes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaControllerCompat;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

public final class CellularStreamingClickListener implements DialogInterface.OnClickListener {
    public final AudioPlayerActivity activity;
    public final int mode;

    public CellularStreamingClickListener(AudioPlayerActivity audioPlayerActivity, int i) {
        this.mode = i;
        this.activity = audioPlayerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        AudioPlayerActivity audioPlayerActivity = this.activity;
        // Only 0 takes the accepting path; every other mode value, not just 1, falls to the
        // declining branch.
        switch (mode) {
            case 0: {
                int defaultValue = AudioPlayerActivity.DEFAULT_VALUE;
                Logger2.d("confirm cellular streaming: Yes");
                MediaControllerCompat mediaControllerCompat = audioPlayerActivity.mediaController;
                // The controller can be null; accepting then does nothing, and the screen stays
                // open.
                if (mediaControllerCompat != null) {
                    mediaControllerCompat.getTransportControls().play();
                    return;
                }
                return;
            }
            default: {
                int defaultValue = AudioPlayerActivity.DEFAULT_VALUE;
                Logger2.d("confirm cellular streaming: No");
                MediaControllerCompat mediaControllerCompat = audioPlayerActivity.mediaController;
                if (mediaControllerCompat != null) {
                    mediaControllerCompat.getTransportControls().stop();
                }
                // Runs whether or not a controller exists, so declining always closes the screen.
                audioPlayerActivity.finish();
                return;
            }
        }
    }
}
