/*
 * Bundles several unrelated callbacks in one class, with the int mode choosing the branch inside
 * some of them. The media methods feed a MediaMetadataRetriever or MediaExtractor from either an
 * asset slice or a parcel descriptor. call passes values through after touching an RxJava plugin
 * hook. create builds a datatransport SchedulerConfig with fixed per-priority delays. authenticate
 * is an OkHttp Authenticator that refreshes the OAuth token from SharedPreferences and retries the
 * request with the new token.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.Logger;
import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.TokenInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import rx.plugins.RxJavaPlugins;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class ModeSwitchTask implements Invoker, Authenticator {
   /**
    * Only 12 and 4 are tested; every other value takes the default branch of whichever method
    * switches on it.
    */
   public final int mode;

   public ModeSwitchTask(int mode) {
      this.mode = mode;
   }

   /**
    * Compares the current thread's Looper with the main one; a thread without a Looper gets null
    * and so false.
    */
   public static final boolean isMainThread() {
      boolean mainThread;
      if (Looper.myLooper() == Looper.getMainLooper()) {
         mainThread = true;
      } else {
         mainThread = false;
      }

      return mainThread;
   }

   /**
    * Mode 12 expects an AssetFileDescriptor and passes its start offset and length so only that
    * slice of the file is read; any other mode casts to ParcelFileDescriptor, and a mismatched
    * object throws ClassCastException.
    */
   public void onPrepared(MediaMetadataRetriever retriever, Object source) {
      switch(this.mode) {
         case 12:
            AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
            retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            return;
         default:
            retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   public void reset() {
   }

   @Override
   public Object call(Object value) {
      // getClass() only serves as a null check on the hook.
      switch(this.mode) {
         case 4:
            rx.Subscription handle = (rx.Subscription)value;
            RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
            return handle;
         default:
            Throwable error = (Throwable)value;
            RxJavaPlugins.getInstance().getErrorHandler().getClass();
            return error;
      }
   }

   /**
    * Same descriptor rules as onPrepared; an IOException from setDataSource propagates to the
    * caller.
    */
   public void extract(MediaExtractor extractor, Object source) throws IOException {
      switch(this.mode) {
         case 12:
            AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
            extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            return;
         default:
            extractor.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   /**
    * Failure is only logged with the task's exception; the result is null for success and failure
    * alike.
    */
   public Object onComplete(Task task) {
      if (!task.isSuccessful()) {
         Logger.getLogger().e("Error fetching settings.", task.getException());
      }

      return null;
   }

   /**
    * Returns the config built below, or throws if the priority count check fails.
    */
   public Object create() {
      switch(this.mode) {
         default:
            Clock clock = new WallTimeClock();
            HashMap configs = new HashMap<>();
            Priority defaultPriority = Priority.DEFAULT;
            Set flags = Collections.EMPTY_SET;
            SchedulerConfig config = null;
            if (flags != null) {
               // DEFAULT waits 30000 ms (30 s) between attempts, HIGHEST 1000 ms, VERY_LOW
               // 86400000 ms (24 h); each may be delayed at most 24 h.
               configs.put(defaultPriority, SchedulerConfig.ConfigValue.builder().setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(flags).build());
               Priority highestPriority = Priority.HIGHEST;
               if (flags != null) {
                  configs.put(highestPriority, SchedulerConfig.ConfigValue.builder().setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(flags).build());
                  Priority lowPriority = Priority.VERY_LOW;
                  if (flags != null) {
                     // Only the VERY_LOW entry is limited to running while the device is idle; the
                     // other two use the empty flag set.
                     SchedulerConfig.Flag[] idleFlags = new SchedulerConfig.Flag[]{SchedulerConfig.Flag.DEVICE_IDLE};
                     Set idleSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
                     if (idleSet != null) {
                        configs.put(lowPriority, SchedulerConfig.ConfigValue.builder().setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(idleSet).build());
                        // Every Priority needs an entry. If the enum has more values than the
                        // three filled in here, fail is called and config stays null.
                        if (configs.keySet().size() >= Priority.values().length) {
                           new HashMap<>();
                           // The three entries are copied from the map into the builder, along
                           // with the wall-clock time source.
                           config = SchedulerConfig.builder().setClock(clock).addConfig(defaultPriority, (SchedulerConfig.ConfigValue) configs.get(defaultPriority)).addConfig(highestPriority, (SchedulerConfig.ConfigValue) configs.get(highestPriority)).addConfig(lowPriority, (SchedulerConfig.ConfigValue) configs.get(lowPriority)).build();
                        } else {
                           // Reached when the map holds fewer keys than Priority has values; the
                           // exception leaves create rather than returning null.
                           throw new IllegalStateException("Not all priorities have been configured");
                        }
                     } else {
                        ErrorUtils.fail("Null flags");
                     }
                  } else {
                     ErrorUtils.fail("Null flags");
                  }
               } else {
                  ErrorUtils.fail("Null flags");
               }
            } else {
               ErrorUtils.fail("Null flags");
            }

            return config;
      }
   }

   @Override
   public Request authenticate(Route route, Response response) {
      try {
         Object[] urlArgs = new Object[1];
         Request request = response.request();
         HttpUrl url = request.url();
         String address = url.toString();
         // The logged copy of the URL has access_token stripped.
         urlArgs[0] = url.newBuilder().removeAllQueryParameters("access_token").build().toString();
         Logger2.debug("url = %s", urlArgs);
         // A failure on the token endpoint itself means the refresh was rejected, so the session
         // is ended instead of refreshing again.
         if (!address.contains("oauth/token")) {
            DbUtils dbUtils = App.dbUtils;
            Object[] tokenArgs = new Object[1];
            // Sends an empty string when no refresh token has been stored.
            String refreshToken = Preferences.prefs.getString("refresh_token", "");
            // execute() blocks this OkHttp thread until the refresh returns; body() is null for a
            // non-successful response, which leads to the null return below.
            TokenInfo info = (TokenInfo)ApiClient.getService().refreshTokenSync(refreshToken).execute().body();
            // Tokens are never written to the log.
            tokenArgs[0] = info != null ? "<redacted>" : null;
            Logger2.info("refresh tk = %s", tokenArgs);
            if (info != null) {
               if (info.getAccess_token() != null) {
                  // Written with commit(), which saves synchronously, before the retry below reads
                  // the token back through Preferences.
                  SharedPreferences.Editor editor = Preferences.prefs.edit();
                  editor.putString("access_token", info.getAccess_token());
                  editor.putInt("expires_in", info.getExpires_in());
                  editor.putString("token_type", info.getToken_type());
                  editor.putString("scope", info.getScope());
                  editor.putLong("token_update_time", System.currentTimeMillis());
                  Logger2.debug("saveRefreshToken:token.toString()=<redacted>");
                  editor.commit();
               } else if (info.getError() != null) {
                  Logger2.error("refresh token failed:%s", info.getError());
               }
            }

            Logger2.debug("Authenticating for response: " + response.code());
            if (info != null) {
               // Retries only when the refresh had no error and a non-empty token, e.g.
               // ?id=5&access_token=old becomes ?id=5&access_token=new.
               if (info.getError() == null && !TextUtils.isEmpty(info.getAccess_token())) {
                  Object[] accessArgs = new Object[1];
                  String accessToken = Preferences.getAccessToken();
                  accessArgs[0] = "<redacted>";
                  Logger2.debug("access_token = %s", accessArgs);
                  // Retry the request with the fresh token as a query parameter.
                  HttpUrl.Builder urlBuilder = url.newBuilder();
                  urlBuilder.scheme(url.scheme());
                  urlBuilder.host(url.host());
                  // Only the old access_token is dropped; every other original parameter is kept.
                  urlBuilder.removeAllQueryParameters("access_token");
                  urlBuilder.addQueryParameter("access_token", accessToken);
                  Request.Builder requestBuilder = request.newBuilder();
                  requestBuilder.url(urlBuilder.build());
                  // Keeps the original method and body, so a POST is retried with the same
                  // payload.
                  requestBuilder.method(request.method(), request.body());
                  return requestBuilder.build();
               }

               // A body arrived but without a usable token: TaskRunnable2 is handed that info on
               // the main thread and null stops the retry.
               new Handler(Looper.getMainLooper()).post(new TaskRunnable2(info, 7));
            }

            return null;
         } else {
            // Posted to the same main-thread handler, so FatalExitTask runs before the toast.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new FatalExitTask(4));
            mainHandler.post(() -> ToastUtils.show(App.context, "Session is expired. Please login again.", 0));
            return null;
         }
      } catch (Throwable thrown) {
         // Any Throwable, including an IOException from execute(), leaves as-is even though
         // authenticate declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   public void accept(Object value) {
      // The value must be a Throwable or the cast throws; nothing else is done with it.
      Throwable error = (Throwable)value;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast does nothing and the original object is thrown; the
      // return type lets callers write throw.
      throw (T)thrown;
   }
}
