/*
 * Handles every click on the settings screen, with the action code picked at construction. Code 0
 * logs out, and codes 1-3 and 5 open settings sub-screens with ToastUtils.activityOptions. Code 4
 * opens the privacy notice URL with a VIEW intent and 6 opens the seek-by chooser. Code 7 calls
 * changeUnplayedCount with true and any other code calls it with false.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.LogoutActivity;
import com.elrinix.app.podcast.ui.license.LicenseActivity;
import com.elrinix.app.podcast.ui.personalcenter.CellularControlSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Token and loading state are cleared before any screen change. Both paths then
                // call App.onLogout, which requires the application context to be App.
                Preferences.clearToken();
                LoadingHelper.setState(0, activity);
                boolean ssoLoginState = Preferences.prefs.getBoolean("sso_login_state", false);
                Logger2.debug("===========getSSOLoginState===========%b", ssoLoginState);
                // An SSO session goes to LogoutActivity, and the flag is reset so the next logout
                // takes the other path.
                if (ssoLoginState) {
                    activity.startActivity(new Intent(activity, LogoutActivity.class));
                    Preferences.setSsoLoginState(false);
                } else {
                    Boolean clearTask = Boolean.TRUE;
                    Intent intent = new Intent(activity, InputOrganizationActivity.class);
                    if (clearTask.equals(clearTask)) {
                        // These flags make the organization screen the root of a fresh task, so
                        // Back cannot return to settings.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    activity.startActivity(intent);
                }
                ((App) activity.getApplicationContext()).onLogout();
                return;
            }
            case 1: {
                // These launches pass ToastUtils.activityOptions; the logout and privacy launches
                // do not.
                activity.startActivity(new Intent(activity, CellularControlSettingsActivity.class), ToastUtils.activityOptions(activity));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, LicenseActivity.class), ToastUtils.activityOptions(activity));
                return;
            }
            case 3: {
                activity.startActivity(new Intent(activity, NotificationSettingsActivity.class), ToastUtils.activityOptions(activity));
                return;
            }
            case 4: {
                // An empty string resource skips the launch; a URL that no installed app can view
                // makes startActivity throw ActivityNotFoundException.
                String privacyUrl = activity.getString(R.string.privacy_notice);
                if (!TextUtils.isEmpty(privacyUrl)) {
                    Uri uri = Uri.parse(privacyUrl);
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                return;
            }
            case 5: {
                activity.startActivity(new Intent(activity, SwitchLanguageActivity.class), ToastUtils.activityOptions(activity));
                return;
            }
            case 6: {
                // Passes the screen title and the activity's current seekbyIndex to the chooser.
                int seekBySelection = activity.seekbyIndex;
                ChooseSettingsItemActivity.start(activity, activity.getString(R.string.seek_by), seekBySelection);
                return;
            }
            case 7: {
                activity.changeUnplayedCount(true);
                return;
            }
            // Code 8 and every unlisted value land here with false.
            default: {
                activity.changeUnplayedCount(false);
                return;
            }
        }
    }

}
