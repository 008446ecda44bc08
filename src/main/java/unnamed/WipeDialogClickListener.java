/*
 * Dialog click handler for a wipe notice; the pressed button (which) is ignored. With shutdownApp
 * set it logs and calls ActivityManager.clearApplicationUserData, which erases the app's data and
 * ends it; otherwise it clears the stored notice, dismisses the dialog and finishes the activity.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;

import com.microsoft.intune.mam.client.app.offline.OfflineNotifyWipeActivity;

public final class WipeDialogClickListener
        implements DialogInterface.OnClickListener {
    public final OfflineNotifyWipeActivity activity;
    public final boolean shutdownApp;

    public WipeDialogClickListener(OfflineNotifyWipeActivity offlineNotifyWipeActivity, boolean shutdownApp) {
        this.activity = offlineNotifyWipeActivity;
        this.shutdownApp = shutdownApp;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        OfflineNotifyWipeActivity activity = this.activity;
        if (this.shutdownApp) {
            OfflineNotifyWipeActivity.j.e("User clicked OK on OfflineSystemWipeNotification dialog, App will be shutdown.");
            ((ActivityManager) activity.getApplicationContext().getSystemService("activity")).clearApplicationUserData();
        } else {
            activity.i.clearImplicitWipeNotice();
            // Dismissing before finish closes the dialog while its activity still exists.
            dialogInterface.dismiss();
            activity.finish();
        }
    }
}
