/*
 * LiveData observer for the login screen serving two streams: type 0 receives the token from login
 * and forwards it with the activity to the session helper, and any other type receives a loading
 * flag and shows or hides the progress bar.
 */
package unnamed;

import android.widget.ProgressBar;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.OxfordLoginActivity;

public final class OxfordLoginObserver implements Observer {
    public final int type;
    public final OxfordLoginActivity activity;

    public OxfordLoginObserver(OxfordLoginActivity oxfordLoginActivity, int i) {
        this.type = i;
        this.activity = oxfordLoginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (this.type != 0) {
            // The emitted value must be a non-null Boolean, because unboxing a null here throws
            // NullPointerException.
            Boolean isLoading = (Boolean) obj;
            // The hidden bar is gone, so it takes no layout space.
            if (isLoading.booleanValue()) {
                ((ProgressBar) this.activity.binding.progressBar).setVisibility(View.VISIBLE);
                return;
            } else {
                ((ProgressBar) this.activity.binding.progressBar).setVisibility(View.GONE);
                return;
            }
        }
        TokenInfo tokenInfo = (TokenInfo) obj;
        OxfordLoginActivity oxfordLoginActivity = this.activity;
        UserSessionUtils.handleLoginResult(tokenInfo, oxfordLoginActivity);
    }
}
