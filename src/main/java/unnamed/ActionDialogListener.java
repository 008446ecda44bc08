/*
 * Runs one dialog-button action chosen by actionId when the dialog is clicked. The actions save
 * download sort preferences and refresh a tab, open a file picker, close offline-blocking screens,
 * request Bluetooth permission, open the app's Play Store page, or stop playback and close the
 * player. actionId and target are fixed at construction and only read in onClick, so one instance
 * always runs the same action. The which argument is used only for logging in case 0.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.microsoft.intune.mam.client.app.offline.OfflineInstallCompanyPortalDialogActivity;
import com.microsoft.intune.mam.client.app.offline.OfflineStartupBlockedActivity;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;
import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import kotlin.jvm.internal.Intrinsics;

/* Dialog button listener that runs one of several actions, chosen by actionId, on its target. */
public final class ActionDialogListener implements DialogInterface.OnClickListener {

  public final int actionId;
  public final Object target;

  /**
   * Ignores host and always selects action 5, the Play Store action, with the context as target.
   */
  public ActionDialogListener(ConfirmDialogHost host, Context context) {
    actionId = 5;
    target = context;
  }

  public ActionDialogListener(Object target, int id) {
    this.actionId = id;
    this.target = target;
  }

  /**
   * The target's type must match actionId, or the cast in that branch throws ClassCastException.
   * Any id other than 0 to 6 treats the target as an EpisodeFragment.
   */
  @Override public final void onClick(DialogInterface dialog, int which) {
    int integer;
    switch (this.actionId) {
      case 0:
        DownloadsActivity downloadsActivity = (DownloadsActivity) this.target;
        int defaultState = DownloadsActivity.INITIAL_VALUE;
        Logger2.d("on positive button:%d", Integer.valueOf(which));
        // Both sort flags are written before the refresh, so the view model reads the updated
        // preferences.
        Preferences.putBoolean("downloaded_sort_group_by_podcast", downloadsActivity.isBusy);
        Preferences.putBoolean("downloaded_sort_new_to_old", downloadsActivity.hasPendingChange);
        TabbedContentBinding activityDownloadedBinding = downloadsActivity._binding;
        // A null binding or view model goes to Intrinsics.throwUninitializedPropertyAccessException and then throw null, so the refresh never
        // runs on missing state.
        if (activityDownloadedBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } else if (activityDownloadedBinding.tabLayout.getSelectedTabPosition() == 0) {
          DownloadedViewModel downloadedViewModel = downloadsActivity._viewModel3;
          if (downloadedViewModel != null) {
            downloadedViewModel.refreshFirstTab();
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
          }
        } else {
          DownloadedViewModel downloadedViewModel2 = downloadsActivity._viewModel3;
          if (downloadedViewModel2 != null) {
            downloadedViewModel2.refreshSecondTab();
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
          }
        }
        return;
      case 1:
        ListeningAnalysisActivity listeningAnalysisActivity = (ListeningAnalysisActivity) this.target;
        int defaultState2 = ListeningAnalysisActivity.DEFAULT_STATE;
        try {
          listeningAnalysisActivity.startActivity(new Intent().setAction("android.intent.action.VIEW").setType("*/*"));
          return;
        } catch (Exception e) {
          Logger2.c("open file manager error = " + e);
          // Toast length 0 is Toast.LENGTH_SHORT; the exception message may be null.
          ToastUtils.showToast(listeningAnalysisActivity, e.getMessage(), 0);
          return;
        }
      case 2:
        // The cast result is stored as an OfflineStartupBlockedActivity, so the company-portal
        // dialog activity must be that type.
        OfflineStartupBlockedActivity offlineStartupBlockedActivity = (OfflineInstallCompanyPortalDialogActivity) this.target;
        OfflineInstallCompanyPortalDialogActivity.l.e("User clicked negative button to go back.");
        // The dialog is dismissed before the activity finishes; case 3 uses the same order without
        // logging.
        dialog.dismiss();
        offlineStartupBlockedActivity.finish();
        return;
      case 3:
        OfflineStartupBlockedActivity offlineStartupBlockedActivity2 = (OfflineStartupBlockedActivity) this.target;
        dialog.dismiss();
        offlineStartupBlockedActivity2.finish();
        return;
      case 4:
        ((ActivityResultLauncher) this.target).launch(new String[]{"android.permission.BLUETOOTH_CONNECT"});
        return;
      case 5:
        Context context = (Context) this.target;
        Intent intent = new Intent("android.intent.action.VIEW");
        StringBuilder mPlayerSB = new StringBuilder();
        mPlayerSB.append("https://play.google.com/store/apps/details?id=");
        mPlayerSB.append(context.getPackageName());
        Intent data = intent.setData(Uri.parse(mPlayerSB.toString()));
        // Restricting the intent to the Play Store package makes startActivity throw
        // ActivityNotFoundException when that app is missing, instead of opening a browser.
        data.setPackage("com.android.vending");
        try {
          context.startActivity(data);
        } catch (ActivityNotFoundException e2) {
          // Toast length 1 is Toast.LENGTH_LONG.
          Toast.makeText(context, "Unable to find Google Play", 1).show();
        }
        // Runs whether or not the store opened, and sets the rate-us time to now plus
        // PbConf.longCacheExpiryMillis.
        Preferences.setRateUsTime(System.currentTimeMillis() + PbConf.longCacheExpiryMillis);
        return;
      case 6:
        VPlayerActivityV2 vPlayerActivityV2 = (VPlayerActivityV2) this.target;
        integer = VPlayerActivityV2.DEFAULT_FLAG;
        Logger2.d("v player activity v2 confirm cellular streaming: No");
        // Playback is stopped only if the shared controller LiveData holds a controller with
        // transport controls; otherwise the activity still closes.
        MediaControllerCompat value = (MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue();
        if (value != null) {
          MediaControllerCompat.TransportControls transportControls = value.getTransportControls();
          if (transportControls != null) {
            transportControls.stop();
          }
        }
        vPlayerActivityV2.finishAfterTransition();
        return;
      default:
        ((EpisodeFragment) this.target).requireActivity().finishAfterTransition();
    }
  }
}
