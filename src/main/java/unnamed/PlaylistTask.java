package unnamed;

import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

public final class PlaylistTask implements Runnable {
    public final int kind;
    public final PlaylistActivity activity;

    public PlaylistTask(PlaylistActivity playlistActivity, int kind) {
        this.kind = kind;
        this.activity = playlistActivity;
    }

    @Override
    public final void run() {
        // Both branches show the loading dialog, so every kind value has the same effect.
        switch (kind) {
            case 0:
                activity.showLoading();
                break;
            default:
                activity.showLoading();
                break;
        }
    }
}
