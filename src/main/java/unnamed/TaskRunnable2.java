/*
 * Runs a deferred action chosen by kind on its target: it marks the active language in the
 * language list, ends the session after a token error, shows the soft keyboard for a view, or logs
 * a timeout and sets a null result on a pending intent. Kinds other than 5, 7, 9 and 10 do
 * nothing.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.DbUtils;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class TaskRunnable2 implements Runnable {
   public final int kind;
   /**
    * Holds the action's target, which run casts to the type each kind expects; a target of the
    * wrong type throws ClassCastException.
    */
   public final Object mServerToken;

   public TaskRunnable2(Object target, int kind) {
      this.kind = kind;
      this.mServerToken = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.mServerToken;
      switch(kind) {
         case 5: {
            // Marks the row of the currently used language as checked.
            SwitchLanguageActivity activity = (SwitchLanguageActivity) target;
            Locale current = LocaleUtils.getLocale(activity);
            Lazy locales = activity.locales;
            Locale[] values = (Locale[]) locales.getValue();
            int length = values.length;
            int index = 0;
            // Scans the available locales comparing language codes only, so a region difference
            // still matches; the first match is selected and ends the loop.
            while (index < length) {
               Locale locale = values[index];
               Logger2.debug("init switch language index = " + index + ", value = " + locale);
               if (!Intrinsics.areEqual(locale.getLanguage(), current.getLanguage())) {
                  index++;
                  continue;
               }
               activity.selectedIndex = index;
               // The bounds check guards the adapter lookup, and nothing is shown when no view
               // exists yet for that row.
               if (index >= 0 && index < ((Locale[]) locales.getValue()).length) {
                  BaseQuickAdapter adapter = activity.languageAdapter;
                  if (adapter != null) {
                     View checkedView = adapter.getViewByPosition(activity.selectedIndex, R.id.iv_is_checked);
                     if (checkedView != null) {
                        checkedView.setVisibility(View.VISIBLE);
                     }
                  }
               }
               break;
            }
            break;
         }
         case 7: {
            TokenInfo info = (TokenInfo) target;
            DbUtils db = App.dbUtils;
            // Clears the stored preferences first, then returns to the launcher and shows the
            // token's error message as a short toast.
            Preferences.clear();
            UserSessionUtils.redirectToLauncher();
            String error = info.getError();
            ToastUtils.show(App.context, error, 0);
            break;
         }
         case 9: {
            View view = (View) target;
            // Requests the keyboard for this view; the flag 1 is InputMethodManager.SHOW_IMPLICIT.
            ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
            break;
         }
         case 10: {
            IntentHolder holder = (IntentHolder) target;
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + holder.intent.getAction() + " Releasing WakeLock.");
            holder.extras.setResult(null);
            break;
         }
      }
   }
}
