package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/** Title bar of the liked episodes: back closes the screen; there is no right button. */
public final class FavoriteTitleBarListener implements TitleBar.TitleClickListener {
    public final FavoriteActivity activity;

    public FavoriteTitleBarListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        activity.finish();
        ToastUtils.applyExitAnimation(activity);
    }

    @Override
    public void onRightBtnClick(View v) {
    }
}
