package unnamed;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaControllerCompat;

import com.microsoft.intune.mam.client.app.offline.OfflineRestartRequiredActivity;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;
import com.elrinix.app.podcast.ui.following.FollowingActivity;
import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

/**
 * One listener shared by many dialogs; method picks the branch, and any value without a case runs
 * the cellular-streaming confirmation.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int method;

    public DialogClickListener(int i) {
        this.method = i;
    }

    private final void noopDialogClick(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.method) {
            case 0:
                int playerManager = DownloadsActivity.playerManager;
                // Only logs the button index; the dialog is not dismissed here.
                Logger2.debug("on negative button:%d", Integer.valueOf(i));
                return;
            case 1:
                int lockscreenUtil = FollowingActivity.lockscreenUtil;
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                int lockscreenUtil2 = HomePageActivity.lockscreenUtil;
                dialogInterface.dismiss();
                return;
            case 4:
                int playerManager2 = ListeningAnalysisActivity.playerManager;
                dialogInterface.dismiss();
                return;
            case 5:
                DialogButtonHandler.onClick(dialogInterface, i);
                return;
            case 6:
                DialogChoiceHandler.onClick(dialogInterface, i);
                return;
            case 7:
                int restartCode = OfflineRestartRequiredActivity.h;
                // Calls AppProcess.endProcess without dismissing the dialog.
                AppProcess.endProcess();
                return;
            case 8:
                // Cases 8 and 9 break out of the switch, which ends the method just as return
                // does.
                break;
            case 9:
                int analyticsUtil = PodcastCommentActivity.analyticsUtil;
                dialogInterface.dismiss();
                break;
            case 10:
                // Sets the expiry to now plus PbConf.cacheExpiryMillis; the dialog is not
                // dismissed here.
                Preferences.setRateUsTime(System.currentTimeMillis() + PbConf.cacheExpiryMillis);
                return;
            case 11:
                int lockscreenUtil3 = SignUpActivity.lockscreenUtil;
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            default:
                int playerManager3 = VPlayerActivityV2.playerManager;
                Logger2.debug("v player activity v2 confirm cellular streaming: Yes");
                MediaControllerCompat value = (MediaControllerCompat) PlayerLiveData.controllerLiveData.getValue();

                // Playback resumes only when a controller has been published and it has transport
                // controls; otherwise the Yes is logged and nothing plays.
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
