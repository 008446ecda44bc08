package unnamed;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.customview.widget.ViewDragHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lidroid.xutils.DbUtils;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/**
 * Runs one of several tasks, picked by kind. The target must have the type that kind casts to, or
 * run throws ClassCastException.
 */
public final class TaskRunnable2 implements Runnable {
   public final int kind;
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
         case 0: {
            // Persists the pending topic operations as a comma-separated list.
            PlayerLayoutBinding binding = (PlayerLayoutBinding) target;
            // Iterates while holding the queue's monitor. Code that changes the queue must lock
            // the same object.
            synchronized ((ArrayDeque) binding.queue) {
               SharedPreferences.Editor editor = ((SharedPreferences) binding.preferences).edit();
               StringBuilder builder = new StringBuilder();
               for (String operation : (ArrayDeque<String>) binding.queue) {
                  builder.append(operation);
                  // Every entry gets a trailing comma, so ["a","b"] is stored as "a,b,". An empty
                  // queue stores "".
                  builder.append(",");
               }
               // commit() writes synchronously and blocks this thread until the write is done.
               editor.putString("topic_operation_queue", builder.toString()).commit();
               return;
            }
         }
         case 1: {
            OutputBufferQueue tracker = (OutputBufferQueue) target;
            tracker.released = false;
            SideSheetBehavior behavior = (SideSheetBehavior) tracker.queue;
            ViewDragHelper dragHelper = behavior.viewDragHelper;
            // While continueSettling(true) reports settling still in progress, another update is
            // posted.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               tracker.postUpdate(tracker.state);
            } else if (behavior.state == 2) {
               behavior.f(tracker.state);
            }
            break;
         }
         case 2: {
            TextureHolder holder = (TextureHolder) target;
            int counter = TextureHolder.ID_COUNTER;
            Surface surface = holder.surface;
            // Listeners lose their output before the surface is released.
            if (surface != null) {
               for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) holder.listeners) {
                  entry.target.setOutput(null);
               }
            }

            SurfaceTexture surfaceTexture = holder.surfaceTexture;
            if (surfaceTexture != null) {
               surfaceTexture.release();
            }

            if (surface != null) {
               surface.release();
            }

            // Both fields are nulled after release, so a second run skips every release step.
            holder.surfaceTexture = null;
            holder.surface = null;
            break;
         }
         case 3:
            ((Releasable) target).release();
            break;
         case 4:
            ((Stoppable) target).stop();
            break;
         case 5: {
            // Marks the row of the currently used language as checked.
            SwitchLanguageActivity activity = (SwitchLanguageActivity) target;
            int flag = SwitchLanguageActivity.DEFAULT_FLAG;
            Locale current = LocaleUtils.getLocale(activity);
            Lazy locales = activity.locales;
            Locale[] values = (Locale[]) locales.getValue();
            int length = values.length;
            int index = 0;
            // Matches on language only, so the country is ignored. The first match wins. Without a
            // match, selectedIndex keeps its old value.
            while (index < length) {
               Locale locale = values[index];
               Logger2.debug("init switch language index = " + index + ", value = " + locale);
               if (!Intrinsics.areEqual(locale.getLanguage(), current.getLanguage())) {
                  index++;
                  continue;
               }
               activity.selectedIndex = index;
               if (index >= 0 && index < ((Locale[]) locales.getValue()).length) {
                  BaseQuickAdapter adapter = activity.languageAdapter;
                  if (adapter != null) {
                     // The check mark changes only if the adapter returns a view for that row.
                     View checkedView = adapter.getViewByPosition(activity.selectedIndex, R.id.iv_is_checked);
                     if (checkedView != null) {
                        // 0 is View.VISIBLE.
                        checkedView.setVisibility(0);
                     }
                  }
               }
               break;
            }
            break;
         }
         case 6: {
            TextInputLayout layout = (TextInputLayout) target;
            int[][] states = TextInputLayout.K0;
            layout.editText.requestLayout();
            break;
         }
         case 7: {
            TokenInfo info = (TokenInfo) target;
            DbUtils db = App.dbUtils;
            // Order is: clear preferences, go to the launcher, then show the token's error text.
            Preferences.clear();
            UserSessionUtils.redirectToLauncher();
            String error = info.getError();
            ToastUtils.show(App.context, error, 0);
            break;
         }
         case 8:
            ViewKt.a((Function0) target);
            break;
         case 9: {
            View view = (View) target;
            // The 1 is InputMethodManager.SHOW_IMPLICIT.
            ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
            break;
         }
         case 10: {
            IntentHolder holder = (IntentHolder) target;
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + holder.intent.getAction() + " Releasing WakeLock.");
            holder.extras.setResult(null);
            break;
         }
         // Kind 11 and any other unlisted value, including negatives, ends up here.
         default: {
            CommentLayoutBinding binding = (CommentLayoutBinding) target;
            Config config = (Config) binding.config;
            DeferredAction action = new DeferredAction(binding, 13);
            ((EventStore) config).enqueue(action);
            break;
         }
      }
   }
}
