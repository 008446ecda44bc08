package unnamed;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaControllerCompat;

import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

/**
 * Answers of the video player's cellular-streaming prompt; mode 0 is Yes (playback goes on) and
 * any other value is No (playback stops and the player closes).
 */
public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final VPlayerActivityV2 activity;
    public final int mode;

    public DialogPositiveListener(VPlayerActivityV2 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MediaControllerCompat controller = activity.mediaController;
        if (mode == 0) {
            Logger2.d("confirm cellular streaming: Yes");
            if (controller != null) {
                controller.getTransportControls().play();
            }
            return;
        }
        Logger2.d("confirm cellular streaming: No");
        if (controller != null) {
            controller.getTransportControls().stop();
        }
        activity.finish();
    }
}
