package unnamed;

import com.microsoft.intune.mam.client.app.data.AbstractUserDataWiper;
import com.microsoft.intune.mam.client.app.offline.OfflineNotifyWipeActivity;

public final class OfflineWipeRunnable implements Runnable {

    public final int action;
    public final OfflineNotifyWipeActivity activity;

    public OfflineWipeRunnable(final OfflineNotifyWipeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /*
        Action 0 waits for pending wipes, then posts action 1 to the UI thread;
        any other action calls back into the activity.
    */
    @Override
    public final void run() {
        final int action = this.action;
        final OfflineNotifyWipeActivity activity = this.activity;
        if(action == 0) {
            // Blocks this thread until pending wipes finish; only then is action 1 posted to the
            // UI thread.
            AbstractUserDataWiper.waitForWipesToComplete();
            activity.runOnUiThread(new OfflineWipeRunnable(activity, 1));
        }
        else
            activity.c();
    }
}
