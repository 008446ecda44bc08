package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.LoginActivity;

/**
 * LoginActivity's observers: type 0 takes the TokenInfo of a login, any other type the loading
 * flag, which shows or hides the progress bar.
 */
public final class LoginObserver implements Observer {
    public final LoginActivity activity;
    public final int type;

    public LoginObserver(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object obj) {
        if (type != 0) {
            activity.binding.progressBar.setVisibility(Boolean.TRUE.equals(obj) ? View.VISIBLE : View.GONE);
            return;
        }
        UserSessionUtils.handleLoginResult((TokenInfo) obj, activity);
    }
}
