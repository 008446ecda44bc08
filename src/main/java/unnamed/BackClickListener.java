package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.widget.TitleBar;

/** A title bar whose left (back) button closes the screen; the right button does nothing. */
public final class BackClickListener implements TitleBar.TitleClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    @Override
    public void onRightBtnClick(View view) {
    }
}
