/*
 * Handles title bar clicks: the left button finishes the given activity and then applies an exit
 * animation; the right button does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.widget.TitleBar;

public final class TitleBarLeftClickListener implements TitleBar.TitleClickListener {
    public final Activity activity;

    public TitleBarLeftClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        Activity activity = this.activity;
        activity.finish();
        ToastUtils.applyExitAnimation(activity);
    }

    @Override
    public final void onRightBtnClick(View v) {
    }
}
