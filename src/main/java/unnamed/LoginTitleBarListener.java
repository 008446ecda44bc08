package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/** The login screen's title bar: the left (cancel) button closes the screen; the right one does nothing. */
public final class LoginTitleBarListener implements TitleBar.TitleClickListener {
    public final Activity activity;

    public LoginTitleBarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    public void onRightBtnClick(View view) {
    }
}
