package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_oxford_pre_login that OxfordPreLoginActivity binds: the "already have an
 * account" line (tv_app_name), and the register link (tv_register_txt_oxford), the single sign-on
 * link (tv_sso_login) and the email login button (btn_email_login), which get its listener kinds 0,
 * 1 and 2. The binding the mapper builds is LoginBinding.
 */
public abstract class ActivityOxfordPreLoginBinding extends ViewDataBinding {
    /** tv_app_name. */
    public final TextView alreadyHaveAccountText;
    /** tv_sso_login. */
    public final TextView guestButton;
    /** btn_email_login. */
    public final TextView loginButton;
    /** tv_register_txt_oxford. */
    public final TextView signUpButton;

    protected ActivityOxfordPreLoginBinding(DataBindingComponent component, View root, TextView loginButton,
            TextView alreadyHaveAccountText, TextView signUpButton, TextView guestButton) {
        super((Object) component, root, 0);
        this.loginButton = loginButton;
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.signUpButton = signUpButton;
        this.guestButton = guestButton;
    }
}
