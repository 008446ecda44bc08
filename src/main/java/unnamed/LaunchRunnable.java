package unnamed;

import android.content.Intent;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.LauncherActivity;
import com.elrinix.app.podcast.ui.home.ProPreLoginActivity;
import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;

/**
 * The launcher's next screen. kind 0: a valid session opens the home screen that R.string.home_screen
 * names; 1: without one, the pre-login screen that R.string.pre_login_activity names (the
 * organization screen first for ProPreLogin); 2: after the managed configuration chose the organization, its sign-in
 * (SSO only when the configuration enforces it).
 */
public final class LaunchRunnable implements Runnable {
    public final LauncherActivity activity;
    public final int kind;

    public LaunchRunnable(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The home screen is the one R.string.home_screen names (MainActivity by default).
                activity.startActivity(new Intent().setClassName(activity, activity.getString(com.elrinix.app.generic.R.string.home_screen)));
                break;
            case 1:
                // the product's pre-login screen; ProPreLogin's organization is picked first
                Intent preLogin = OrganizationRepository.preLoginScreen(activity);
                if (!ProPreLoginActivity.class.getName().equals(preLogin.getComponent().getClassName())) {
                    // the other products sign in to the organization that the strings name, as Skip stores it
                    OrganizationRepository.saveOrganization(activity, PbConf.apiBaseUrl,
                            activity.getString(com.elrinix.app.generic.R.string.enterprise_code),
                            activity.getString(com.elrinix.app.generic.R.string.email_login_code), "", "");
                }
                activity.startActivity(ProPreLoginActivity.class.getName().equals(preLogin.getComponent().getClassName())
                        ? new Intent(activity, InputOrganizationActivity.class) : preLogin);
                break;
            default:
                if (activity.hasLaunched) {
                    SSOLoginActivityV2.start(activity);
                } else {
                    activity.startActivity(new Intent(activity, ProPreLoginActivity.class));
                }
        }
        activity.finish();
    }
}
