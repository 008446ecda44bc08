package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.ui.forgetpwd.ForgetPwdActivity;

/**
 * ForgetPwdActivity's observers: kind 0 the loading flag (the progress bar), 1 the state, which is
 * only logged, and 2 the submit click (resultLiveData), which sends the typed email to the server.
 */
public final class ForgetPwdObserver implements Observer {
    public final ForgetPwdActivity activity;
    public final int kind;

    public ForgetPwdObserver(ForgetPwdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ApplicationViewModel viewModel = activity.getViewModel();
        switch (kind) {
            case 0:
                if (activity.getBinding() != null) {
                    activity.getBinding().progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                return;
            case 1:
                Logger2.debug("forget password state = %s", value);
                return;
            default:
                // Clicks are ignored while a request is running.
                if (viewModel == null || Boolean.TRUE.equals(viewModel.getLoading().getValue())) {
                    return;
                }
                String email = viewModel.userName != null ? viewModel.userName.trim() : "";
                viewModel.getLoading().setValue(Boolean.TRUE);
                viewModel.addSubscription(viewModel.repository.forgetPwd(email, new PasswordRecoveryCallback(activity, viewModel)));
        }
    }
}
