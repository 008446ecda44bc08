/*
 * Handles two pre-login buttons chosen by clickType. Type 0 signs up as a guest with the device id
 * and hands the resulting subscription to the activity; any other value opens the SSO login
 * screen.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;
import com.elrinix.app.podcast.ui.home.VinCastsPreLoginActivity;

public final class LoginClickListener2 implements View.OnClickListener {

  public final VinCastsPreLoginActivity activity;

  public final int clickType;

  public LoginClickListener2(final VinCastsPreLoginActivity activity, final int clickType) {
    this.clickType = clickType;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.clickType) {
      case 0:
        final VinCastsPreLoginActivity activity = this.activity;
        // ClickAction(activity, 10) is passed to signUpAsGuest as its callback.
        activity.setSubscription(UserSessionUtils.signUpAsGuest(TaskUtils.getDeviceId(), new ClickAction(activity, 10)));
        break;
      default:
        SSOLoginActivityV2.start(this.activity);
    }
  }
}
