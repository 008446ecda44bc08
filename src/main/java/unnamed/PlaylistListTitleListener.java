package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Title bar of the playlist list: the left button closes the screen, the right one opens the
 * playlist creation screen.
 */
public final class PlaylistListTitleListener implements TitleBar.TitleClickListener {
    public final PlaylistListActivity host;

    public PlaylistListTitleListener(PlaylistListActivity host) {
        this.host = host;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        host.finish();
        ToastUtils.applyExitAnimation(host);
    }

    @Override
    public final void onRightBtnClick(View view) {
        host.startActivity(new Intent(host, CreatePlaylistActivity.class));
        ToastUtils.applyEnterAnimation(host);
    }
}
