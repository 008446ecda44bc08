/*
 * Holds the pre-login screen's logo, app name, back button and four login option views, and
 * returns the root through getRoot.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_pro_pre_login (ProPreLoginActivity), which looks the views up itself.
 */
public final class ActivityProPreLoginBinding implements ViewBinding {
    public final TextView btnAsGuest;
    public final TextView btnEmailLogin;
    public final TextView btnSsoLogin;
    public final TextView btnSsoLogin2;
    public final ImageView ivLogo;
    public final ImageButton leftBtn;
    /**
     * Private, unlike the other views, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView tvAppName;

    /**
     * Stores each view as passed, with no checks, so a caller that passes null gets null in that
     * field.
     */
    public ActivityProPreLoginBinding(ConstraintLayout rootView, TextView btnAsGuest, TextView btnEmailLogin,
            TextView btnSsoLogin, TextView btnSsoLogin2, ImageView ivLogo, ImageButton leftBtn, TextView tvAppName) {
        this.rootView = rootView;
        this.btnAsGuest = btnAsGuest;
        this.btnEmailLogin = btnEmailLogin;
        this.btnSsoLogin = btnSsoLogin;
        this.btnSsoLogin2 = btnSsoLogin2;
        this.ivLogo = ivLogo;
        this.leftBtn = leftBtn;
        this.tvAppName = tvAppName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
