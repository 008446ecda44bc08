/*
 * Click handler for the login screen, chosen by type: 0 logs in with the typed account and
 * password through the view model, 1 opens password recovery, and any other type signs up as a
 * guest.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.forgetpwd.ForgetPwdActivity;
import com.elrinix.app.podcast.ui.home.ProLoginActivity;

import rx.Subscription;

public final class ProLoginClickListener implements View.OnClickListener {
   public final ProLoginActivity activity;
   public final int type;

   public ProLoginClickListener(ProLoginActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
         case 0:
            String account = this.activity.binding.accountInput.getText().toString();
            String password = this.activity.binding.passwordInput.getText().toString();
            // Text is passed as typed, with no trimming or empty check here.
            this.activity.viewModel.login(account, password);
            break;
         case 1:
            Intent intent = new Intent(this.activity, ForgetPwdActivity.class);
            this.activity.startActivity(intent);
            break;
         default:
            // Loading is set before the request so the UI shows progress; the guest sign-up uses
            // the device id and reports to a ClickAction of type 6.
            this.activity.viewModel.getLoading().setValue(Boolean.TRUE);
            this.activity.getApplication();
            Subscription subscription = UserSessionUtils.signUpAsGuest(TaskUtils.getDeviceId(), new ClickAction(this.activity, this.activity.getApplication(), 6));
            // The subscription is kept in the activity's list, not dropped.
            this.activity.subscriptions.add(subscription);
      }

   }
}
