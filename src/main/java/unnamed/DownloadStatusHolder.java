package unnamed;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

/**
 * Holds the audio player whose speed sheet is open; SeekBarChangeHandler sends the chosen speed
 * through the player's media controller.
 */
public final class DownloadStatusHolder {
    public final AudioPlayerActivity activity;

    public DownloadStatusHolder(AudioPlayerActivity activity) {
        this.activity = activity;
    }
}
