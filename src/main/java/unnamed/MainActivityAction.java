/*
 * Kotlin callback for MainActivity that picks its behaviour by actionId. Action 0 takes a Boolean
 * and, when it is true, shows a "recommend" dialog through the activity's lazily created
 * ConfirmDialogHost. Every other action takes an AppLinkResult and opens its URL when the URL is
 * non-empty. Both paths return Unit, as Function1 requires.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.AppLinkResult;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityAction implements Function1 {
  public final int actionId;
  public final MainActivity activity;

  public MainActivityAction(MainActivity activity, int actionId) {
    this.actionId = actionId;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    MainActivity activity = this.activity;
    switch(this.actionId) {
       case 0: {
          Boolean shouldShow = (Boolean)value;
          // areEqual treats a null value as false, so no dialog is shown for null.
          if (Intrinsics.areEqual(shouldShow, Boolean.TRUE)) {
             ConfirmDialogHost host = (ConfirmDialogHost)activity.confirmDialogHostLazy.getValue();
             String title = activity.getString(R.string.recommend_elrinix);
             String msg = activity.getString(R.string.if_youre_enjoying_elrinix);
             AlertDialog dialog = null;
             AlertDialog previous = host.dialog;
             // Any dialog the host still holds is dismissed and dropped, so only one dialog is
             // kept at a time.
             if (previous != null) {
                previous.dismiss();
                host.dialog = null;
             } else {
                dialog = previous;
             }

             if (dialog == null) {
                // Later cancels the dialog through DialogClickListener, and Rate 5 stars passes
                // the host and activity to ActionDialogListener.
                host.dialog = (new AlertDialog.Builder(activity)).setIcon(android.R.drawable.ic_dialog_info).setTitle(title).setMessage(msg).setNegativeButton(R.string.later, (new DialogClickListener(10))).setOnCancelListener((new CancelListener())).setPositiveButton(R.string.rate_5_stars, (new ActionDialogListener(host, activity))).create();
             } else {
                dialog.setMessage(msg);
             }

             // The host's field is read again because create can leave it null.
             Dialog cancelable = host.dialog;
             if (cancelable != null) {
                cancelable.setCancelable(true);
             }

             Dialog shown = host.dialog;
             if (shown != null) {
                shown.show();
             }
          }

          return Unit.INSTANCE;
       }
       default: {
          AppLinkResult res = (AppLinkResult)value;
          // A null result or a null or empty URL makes isEmpty true, so nothing is opened.
          if (!TextUtils.isEmpty(res != null ? res.getUrl() : null)) {
             String url = null;
             if (res != null) {
                url = res.getUrl();
             }

             RxDisposableUtils.openUri(activity, Uri.parse(url));
          }

          return Unit.INSTANCE;
       }
    }
  }
}
