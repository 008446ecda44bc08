/*
 * Handles the buttons of the pre-login screen by kind: 0 opens SSOLoginActivityV2, 1 opens
 * ProLoginActivity, 2 signs up as a guest, and any other kind finishes the activity.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.home.ProLoginActivity;
import com.elrinix.app.podcast.ui.home.ProPreLoginActivity;
import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;

public final class ProPreLoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0:
                activity.startActivity(new Intent(activity, SSOLoginActivityV2.class));
                break;

            case 1:
                activity.startActivity(new Intent(activity, ProLoginActivity.class));
                break;

            case 2:
                ProPreLoginViewModel viewModel = activity.getViewModel();
                // Loading is set before the request starts so the screen shows progress while the
                // guest sign-up runs.
                viewModel.getLoading().setValue(Boolean.TRUE);
                viewModel.getApplication();
                String token = TaskUtils.getDeviceId();
                Application application = viewModel.getApplication();
                // The sign-up is keyed by the device id, ClickAction built with kind 7 is passed
                // as its callback, and the subscription is registered with the view model.
                viewModel.addSubscription(UserSessionUtils.signUpAsGuest(token, new ClickAction(viewModel, application, 7)));
                break;

            default:
                activity.finish();
                break;
        }
    }

    public final int kind;
    public final ProPreLoginActivity activity;

    public ProPreLoginClickListener(ProPreLoginActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
