/*
 * Handles the two title bar buttons of a playlist screen. The left one finishes the activity and
 * then applies its exit animation, and the right one opens the playlist editor with the playlist
 * id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PlaylistTitleListener
        implements TitleBar.TitleClickListener {
    public final PlaylistActivity activity;

    public PlaylistTitleListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        PlaylistActivity activity = this.activity;
        activity.finish();
        ToastUtils.applyExitAnimation(activity);
    }

    @Override
    public final void onRightBtnClick(View view) {
        PlaylistActivity activity = this.activity;
        // With an empty playlist the right button does nothing.
        if (activity.playlistEpisodes.size() > 0) {
            Intent intent = new Intent(activity, EditPlaylistActivity.class);
            intent.putExtra("playlist_id", activity.playlistId);
            activity.startActivity(intent, ToastUtils.activityOptions(activity));
        }
    }
}
