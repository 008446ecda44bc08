package unnamed;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_oxford_login (OxfordLoginActivity), which looks the views up itself and
 * keeps the loading indicator and the forgot-password and register links.
 */
public final class ActivityOxfordLoginBinding implements ViewBinding {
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
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
