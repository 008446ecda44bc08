package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pre_login that PreLoginActivity binds. Its listener kinds 0, 1 and 2 open the
 * email login, the sign-up and the single sign-on screens, and go to signUpButton (btn_email_login),
 * guestButton (btn_sign_up) and loginButton (btn_sso_login). The binding the mapper builds is
 * LoginOptionsBinding.
 */
public abstract class BaseLoginOptionsBinding extends ViewDataBinding {
    /** btn_sign_up: opens the sign-up screen. */
    public final TextView guestButton;
    /** btn_sso_login: opens the single sign-on page. */
    public final TextView loginButton;
    /** btn_email_login: opens the email login. */
    public final TextView signUpButton;

    protected BaseLoginOptionsBinding(DataBindingComponent component, View root, TextView signUpButton,
            TextView guestButton, TextView loginButton) {
        super((Object) component, root, 0);
        this.signUpButton = signUpButton;
        this.guestButton = guestButton;
        this.loginButton = loginButton;
    }
}
