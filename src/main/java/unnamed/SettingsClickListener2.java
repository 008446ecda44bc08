/*
 * Routes clicks on the settings screen's entries, with one listener per entry told apart by the
 * action code fixed at construction. Most codes open another settings or license screen or adjust
 * the fragment's keep count. Code 1 runs the logout sequence, and any code outside 0 to 7 opens
 * the privacy notice string as a link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.LogoutActivity;
import com.elrinix.app.podcast.ui.license.LicenseActivity;
import com.elrinix.app.podcast.ui.personalcenter.CellularControlSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;

import java.util.Objects;

public final class SettingsClickListener2 implements View.OnClickListener {

    public final int action;
    public final SettingsFragment settingsFragment;

    public SettingsClickListener2(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingsFragment settingsFragment = this.settingsFragment;
        switch (i) {
            case 0:
                Context requireContext = settingsFragment.requireContext();
                requireContext.startActivity(new Intent(requireContext, (Class<?>) SwitchLanguageActivity.class), ToastUtils.activityOptions(requireContext));
                return;
            case 1:
                FragmentActivity activity = settingsFragment.getActivity();
                // Logout throws NullPointerException here if the fragment is no longer attached to
                // an activity, before any state is cleared.
                Objects.requireNonNull(activity);
                ((App) ((BaseActivity) activity).getApplication()).onLogout();
                settingsFragment.getActivity();
                Preferences.clearToken();
                LoadingHelper.setVisible(0, settingsFragment.getActivity());
                // The stored keys are only removed while the fragment still has a context.
                if (settingsFragment.getContext() != null) {
                    settingsFragment.requireContext();
                    Preferences.remove("base_url_key");
                    Preferences.remove("enterprise_code");
                    Preferences.remove("email_login_code");
                    Preferences.remove("enterprise_org_logo");
                    Preferences.remove("enterprise_org_name");
                }
                // The SSO flag is read after the removals, which leave it untouched, so it keeps
                // its value from before logout.
                boolean ssoLoginState = Preferences.prefs.getBoolean("sso_login_state", false);
                Logger2.d("===========getSSOLoginState===========%b", Boolean.valueOf(ssoLoginState));
                // For SSO, the logout screen is opened and the flag reset, while the current
                // activity is left running.
                if (ssoLoginState) {
                    if (settingsFragment.getActivity() != null) {
                        Context requireActivity = settingsFragment.requireActivity();
                        requireActivity.startActivity(new Intent(requireActivity, (Class<?>) LogoutActivity.class));
                        Preferences.setSsoLoginState(false);
                        return;
                    }
                    return;
                }
                // Otherwise the organization input screen is opened and the current activity
                // finished, so back does not return to it.
                if (settingsFragment.getActivity() != null) {
                    Context requireActivity2 = settingsFragment.requireActivity();
                    Intent intent = new Intent(requireActivity2, (Class<?>) InputOrganizationActivity.class);
                    if (Boolean.FALSE.equals(Boolean.TRUE)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    requireActivity2.startActivity(intent);
                    settingsFragment.requireActivity().finish();
                    return;
                }
                return;
            case 2:
                // Opens the chooser titled with the seek-by string, passing the fragment's current
                // seekByIndex.
                ChooseSettingsItemActivity.start(settingsFragment.getContext(), settingsFragment.getString(R.string.seek_by), settingsFragment.seekByIndex);
                return;
            case 3:
                // Codes 3 and 4 share adjustKeepCount, differing only in the boolean passed.
                settingsFragment.adjustKeepCount(true);
                return;
            case 4:
                settingsFragment.adjustKeepCount(false);
                return;
            case 5:
                Context activity2 = settingsFragment.getActivity();
                activity2.startActivity(new Intent(activity2, (Class<?>) CellularControlSettingsActivity.class), ToastUtils.activityOptions(activity2));
                return;
            case 6:
                Context requireContext2 = settingsFragment.requireContext();
                requireContext2.startActivity(new Intent(requireContext2, (Class<?>) LicenseActivity.class), ToastUtils.activityOptions(requireContext2));
                return;
            case 7:
                Context activity3 = settingsFragment.getActivity();
                activity3.startActivity(new Intent(activity3, (Class<?>) NotificationSettingsActivity.class), ToastUtils.activityOptions(activity3));
                return;
            default:
                // The privacy notice resource string is used as a URL. If it is empty nothing
                // happens; otherwise a VIEW intent opens it.
                String string = settingsFragment.getString(R.string.privacy_notice);
                Objects.requireNonNull(string);
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                return;
        }
    }
}
