package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class SelectPlaylistTitleListener implements TitleBar.TitleClickListener {

  public final SelectPlaylistActivity host;

  public SelectPlaylistTitleListener(SelectPlaylistActivity host) {
    this.host = host;
  }

  @Override
  public final void onLeftBtnClick(View view) {
    // The left button closes the screen. ToastUtils adds the exit animation after finish().
    host.finish();
    ToastUtils.applyExitAnimation(host);
  }

  @Override
  public final void onRightBtnClick(View view) {
    // The right button opens the playlist creation screen, and ToastUtils adds the opening
    // animation.
    host.startActivity(new Intent(host, CreatePlaylistActivity.class));
    ToastUtils.applyEnterAnimation(host);
  }
}
