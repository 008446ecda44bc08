/*
 * Routes the title bar's two buttons to the playlist-creation screen: the right button saves the
 * playlist and the left one runs the activity's back handling.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class CreatePlaylistTitleListener implements TitleBar.TitleClickListener {
    public final CreatePlaylistActivity activity;

    public CreatePlaylistTitleListener(CreatePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightBtnClick(View view) {
        int i = CreatePlaylistActivity.initialSortType;
        activity.savePlaylist();
    }

    @Override
    public void onLeftBtnClick(View view) {
        activity.onBackPressed();
    }
}
