/*
 * Holds the login screen's views as the caller passes them, with no lookup or binding of its own.
 * getRoot returns the ConstraintLayout that contains them.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_login (LoginActivity), which looks the views up itself.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final EditText emailInput;
    public final TextView forgotPasswordView;
    public final Button loginButton;
    /** Shows the password in plain text while checked. */
    public final CheckBox passwordCheckBox;
    public final EditText passwordInput;
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field order: button and check box first, then the email
     * and password fields, the progress bar and the forgot-password link. Callers must pass them
     * in this order.
     */
    public ActivityLoginBinding(ConstraintLayout rootView, Button loginButton, CheckBox passwordCheckBox,
            EditText emailInput, EditText passwordInput, ProgressBar progressBar, TextView forgotPasswordView) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.passwordCheckBox = passwordCheckBox;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.forgotPasswordView = forgotPasswordView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
