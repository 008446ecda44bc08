/*
 * Title-bar handler for the forgot-password screen: the left button closes the activity with an
 * exit animation, and the right button does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.forgetpwd.ForgetPwdActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class ForgetPwdTitleListener implements TitleBar.TitleClickListener {
    public final ForgetPwdActivity activity;

    public ForgetPwdTitleListener(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        Activity forgetPwdActivity = this.activity;
        forgetPwdActivity.finish();
        // Calling this right after finish() makes the given animations apply to this closing
        // transition.
        forgetPwdActivity.overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    public final void onRightBtnClick(View view) {
    }
}
