/*
 * One dialog click handler whose action is fixed by an int chosen at construction, so many dialogs
 * share this class. Depending on that code it logs the button, dismisses the dialog, does nothing,
 * ends the process, pushes the rate-us time forward, or resumes playback through the shared media
 * controller.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Process;
import android.support.v4.media.session.MediaControllerCompat;

import com.microsoft.intune.mam.client.app.offline.OfflineRestartRequiredActivity;
import com.elrinix.app.podcast.PbConf;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int method;

    public DialogClickListener(int i) {
        this.method = i;
    }

    private final void noopDialogClick(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Codes 1-4, 9, 11 and 12 only dismiss; 5, 6 and 8 do nothing; any code above 12 or below
        // 0 reaches the playback branch.
        switch (this.method) {
            case 0:
                // The int is the which value DialogInterface passes for the clicked button.
                Logger2.debug("on negative button:%d", Integer.valueOf(i));
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                int restartCode = OfflineRestartRequiredActivity.h;
                // Ends the process without dismissing the dialog.
                Process.killProcess(Process.myPid());
                return;
            case 8:
                break;
            case 9:
                dialogInterface.dismiss();
                break;
            case 10:
                // Stores a future epoch-millisecond time, now plus PbConf.cacheExpiryMillis, and
                // leaves the dialog open.
                Preferences.setRateUsTime(System.currentTimeMillis() + PbConf.cacheExpiryMillis);
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            default:
                Logger2.debug("v player activity v2 confirm cellular streaming: Yes");
                MediaControllerCompat value = (MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue();

                // With no controller yet, or no transport controls, the click only logs.
                if (value != null) {
                    MediaControllerCompat.TransportControls transportControls = value.getTransportControls();

                    if (transportControls != null) {
                        transportControls.play();
                    }
                }

                return;
        }
    }
}
