/*
 * Handles clicks on the pre-login screen. Kind 0 signs up as a guest using the device id, and any
 * other kind opens the SSO login screen.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;
import com.elrinix.app.podcast.ui.home.SlalomPreLoginActivity;

import rx.Subscription;

public final class PreLoginClickListener implements View.OnClickListener {
	public final int kind;
	public final SlalomPreLoginActivity activity;

	public PreLoginClickListener(SlalomPreLoginActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		SlalomPreLoginActivity activity = this.activity;
		switch(kind) {
			case 0: {
				Subscription handle = UserSessionUtils.signUpAsGuest(TaskUtils.getDeviceId(), new ClickAction(activity, 9));
				// The sign-up subscription is kept in the activity's collection, so the activity
				// holds a handle on the pending request.
				activity.getSubscriptions().add(handle);
				break;
			}
			default: {
				SSOLoginActivityV2.start(activity);
				break;
			}
		}
	}
}
