package unnamed;

import android.content.Context;
import android.content.Intent;

import com.elrinix.app.generic.R;

/** Keeps the chosen organization: its API address, codes, name and logo. */
public final class OrganizationRepository {
    public final String tag = "Org-Repo";

    public static void saveOrganization(Context context, String baseUrl, String code, String loginCode, String orgName, String orgLogo) {
        context.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit()
                .putString("base_url_key", baseUrl)
                .putString("enterprise_code", code)
                .putString("email_login_code", loginCode)
                .putString("enterprise_org_name", orgName)
                .putString("enterprise_org_logo", orgLogo)
                .commit();
    }

    /** The product's pre-login screen, named by R.string.pre_login_activity, that signs in to it. */
    public static Intent preLoginScreen(Context context) {
        return new Intent().setClassName(context, context.getString(R.string.pre_login_activity));
    }
}
