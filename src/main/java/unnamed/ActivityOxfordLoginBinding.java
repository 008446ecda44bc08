package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.generic.R;

/**
 * View binding of activity_oxford_login (OxfordLoginActivity), which looks the views up itself and
 * keeps the loading indicator and the forgot-password and register links; the login button and
 * the email and password fields are found here.
 */
public final class ActivityOxfordLoginBinding implements ViewBinding {
    public final Button loginButton;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final TextView forgotPasswordView;
    public final ProgressBar progressBar;
    public final TextView registerView;
    private final ScrollView rootView;

    public ActivityOxfordLoginBinding(ScrollView rootView, ProgressBar progressBar, TextView forgotPasswordView,
            TextView registerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.forgotPasswordView = forgotPasswordView;
        this.registerView = registerView;
        this.loginButton = rootView.findViewById(R.id.btn_login);
        this.emailInput = rootView.findViewById(R.id.et_email);
        this.passwordInput = rootView.findViewById(R.id.et_pwd);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
