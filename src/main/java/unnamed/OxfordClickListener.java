package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.home.OxfordLoginActivity;
import com.elrinix.app.podcast.ui.home.OxfordPreLoginActivity;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

import rx.Subscription;

/**
 * The Oxford pre-login buttons: kind 0 opens the sign-up, 1 signs up as a guest with the device
 * id, and any other kind opens the email login.
 */
public final class OxfordClickListener implements View.OnClickListener {
    public final OxfordPreLoginActivity activity;
    public final int kind;

    public OxfordClickListener(OxfordPreLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, SignUpActivity.class));
                return;
            case 1:
                Subscription subscription = UserSessionUtils.signUpAsGuest(TaskUtils.getDeviceId(), new ClickAction(activity, 9));
                activity.getSubscriptions().add(subscription);
                return;
            default:
                activity.startActivity(new Intent(activity, OxfordLoginActivity.class));
        }
    }
}
