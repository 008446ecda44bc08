/*
 * Routes LoginActivity's button clicks by type: type 0 calls the view model's login with the email
 * and password fields' current text, and any other type opens ForgetPwdActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.forgetpwd.ForgetPwdActivity;
import com.elrinix.app.podcast.ui.home.LoginActivity;

/** LoginActivity's buttons: type 0 logs in with the typed email and password, 1 opens password recovery. */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int type;

    public LoginClickListener(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // Both fields are read at click time and passed untrimmed, empty text included.
            activity.viewModel.login(activity.binding.emailInput.getText().toString(), activity.binding.passwordInput.getText().toString());
            return;
        }
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }
}
