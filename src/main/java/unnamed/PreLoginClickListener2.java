/*
 * Starts one of the sign-in screens from the pre-login screen, chosen by functionId: 0 opens
 * ProLoginActivity, 1 opens SignUpActivity and any other value opens SSOLoginActivityV2. Each
 * start uses a plain Intent with no extras and leaves the pre-login screen open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.home.PreLoginActivity;
import com.elrinix.app.podcast.ui.home.ProLoginActivity;
import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

public final class PreLoginClickListener2
        implements View.OnClickListener {
    public final int functionId;
    public final PreLoginActivity preLoginActivity;

    public PreLoginClickListener2(PreLoginActivity preLoginActivity, int n2) {
        this.functionId = n2;
        this.preLoginActivity = preLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.functionId) {
            default: {
                PreLoginActivity preLoginActivity = this.preLoginActivity;
                preLoginActivity.startActivity(new Intent(preLoginActivity, SSOLoginActivityV2.class));
                return;
            }
            case 1: {
                PreLoginActivity preLoginActivity = this.preLoginActivity;
                preLoginActivity.startActivity(new Intent(preLoginActivity, SignUpActivity.class));
                return;
            }
            // Case 0 has no body; it leaves the switch and reaches the ProLoginActivity start
            // below.
            case 0:
        }
        PreLoginActivity preLoginActivity = this.preLoginActivity;
        preLoginActivity.startActivity(new Intent(preLoginActivity, ProLoginActivity.class));
    }
}
