/*
 * Routes a tap on the Oxford pre-login screen to the screen that matches its kind, which is fixed
 * when the listener is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.home.OxfordLoginActivity;
import com.elrinix.app.podcast.ui.home.OxfordPreLoginActivity;
import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

/**
 * The Oxford pre-login links: kind 0 (register) opens the sign-up, 1 the single sign-on page, and
 * any other kind the email login.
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
                // Single sign-on goes through SSOLoginActivityV2's own start helper rather than a
                // plain intent built here.
                SSOLoginActivityV2.start(activity);
                return;
            default:
                // Every kind other than 0 and 1 falls here, so an unexpected kind opens the email
                // login.
                activity.startActivity(new Intent(activity, OxfordLoginActivity.class));
        }
    }
}
