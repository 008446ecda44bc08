package unnamed;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.widget.SwitchButton;

import java.util.List;

/**
 * CreatePlaylistActivity's callbacks, chosen by kind: 0 is the public switch, 1 receives the
 * podcasts of the playlist once loaded, any other kind the error of that load.
 */
public final class CreatePlaylistCallback implements SwitchButton.OnCheckedChangeListener, Callback3 {
    public final int kind;
    public final CreatePlaylistActivity activity;

    public CreatePlaylistCallback(CreatePlaylistActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Only the choice is kept here; savePlaylist turns it into the protected level.
        activity.isPublic = isChecked;
    }

    @Override
    public void call(Object result) {
        activity.dismissLoading();
        if (kind == 1) {
            List podcasts = (List) result;
            // A null or empty result keeps the podcasts already shown.
            if (podcasts != null && podcasts.size() > 0) {
                activity.selectedPodcasts.clear();
                activity.selectedPodcasts.addAll(podcasts);
            }
            activity.showPodcasts(activity.selectedPodcasts);
        } else {
            Logger2.error("load playlist podcasts error = %s", result);
        }
    }
}
