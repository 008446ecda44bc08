package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.internal.Logger;
import com.lidroid.xutils.DbUtils;
import com.microsoft.intune.mam.client.identity.MAMIdentityManager;
import com.microsoft.intune.mam.client.telemetry.TelemetryLogger;
import com.microsoft.intune.mam.log.MAMLogPIIFactory;
import com.microsoft.intune.mam.policy.MAMEnrollmentStatusCache;
import com.microsoft.intune.mam.policy.cache.MAMServiceUrlCache;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.TokenInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * One object serves many callback interfaces, and the methods that switch on mode pick their
 * branch from the value fixed at construction.
 */
public class ModeSwitchTask implements ComponentFactory2, Processor, Invoker, lr1, Loadable, Converter, Validator, ExtractorListener, Reporter {
   public final int mode;

   public ModeSwitchTask(int mode) {
      this.mode = mode;
   }

   // Content bounds of a tab, at least 24dp wide and centred on the tab.
   public static RectF getTabViewBounds(TabLayout layout, View view) {
      if (view == null) {
         return new RectF();
      } else if (!layout.L && view instanceof TabItemView) {
         TabItemView tabView = (TabItemView)view;
         int contentWidth = tabView.getContentWidth();
         int contentHeight = tabView.getContentHeight();
         int minWidth = (int)DimensionUtils.dpToPx(24, tabView.getContext());
         int width = contentWidth;
         if (contentWidth < minWidth) {
            width = minWidth;
         }

         int left = tabView.getLeft();
         int centerX = (tabView.getRight() + left) / 2;
         int top = tabView.getTop();
         int centerY = (tabView.getBottom() + top) / 2;
         int halfWidth = width / 2;
         int boundsTop = centerY - contentHeight / 2;
         int boundsBottom = centerX / 2 + centerY;
         return new RectF(centerX - halfWidth, boundsTop, halfWidth + centerX, boundsBottom);
      } else {
         return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      }
   }

   public static final boolean isMainThread() {
      boolean mainThread;
      if (Looper.myLooper() == Looper.getMainLooper()) {
         mainThread = true;
      } else {
         mainThread = false;
      }

      return mainThread;
   }

   @Override
   public void onPrepared(MediaRetriever retriever, Object source) {
      // Mode 12 expects an AssetFileDescriptor and passes its start offset and length, because an
      // asset descriptor can cover a slice of a larger file. Every other mode expects a
      // ParcelFileDescriptor and uses the whole file. A source of the wrong type throws
      // ClassCastException.
      switch(this.mode) {
         case 12:
            AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
            retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            return;
         default:
            retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   @Override
   public void reset() {
   }

   @Override
   public DataChannel createPair(int channelId) throws WrappedException {
      // Both channels are created before the try so the catch can close whichever one was opened.
      UdpDataChannel first = new UdpDataChannel();
      UdpDataChannel second = new UdpDataChannel();

      try {
         StreamSpec firstSpec = AuthTokenStore.incomingSpec(0);
         first.dataSource.open(firstSpec);
         int port = first.getLocalPort();
         boolean even;
         if (port % 2 == 0) {
            even = true;
         } else {
            even = false;
         }

         // The second channel listens on the port next to the first one.
         StreamSpec secondSpec = AuthTokenStore.incomingSpec(even ? port + 1 : port - 1);
         second.dataSource.open(secondSpec);
         // The returned channel is always the one on the even port, with the odd one as its
         // partner. If the first port is 5004, the partner opens on 5005 and first is returned. If
         // it is 5005, the partner opens on 5004 and second is returned.
         if (even) {
            first.pairedChannel = second;
            return first;
         } else {
            second.pairedChannel = first;
            return second;
         }
      } catch (IOException e) {
         Preconditions3.closeQuietly(first);
         Preconditions3.closeQuietly(second);
         throw e;
      }
   }

   @Override
   public Object call(Object value) {
      // getClass() only serves as a null check on the hook.
      switch(this.mode) {
         case 4:
            SubscriptionHandle handle = (SubscriptionHandle)value;
            HookRegistry.instance.getExecutionHook().getClass();
            return handle;
         default:
            Throwable error = (Throwable)value;
            HookRegistry.instance.getErrorHook().getClass();
            return error;
      }
   }

   @Override
   public void extract(MediaExtractor extractor, Object source) throws IOException {
      // Same source rules as onPrepared: mode 12 reads only the asset's slice, and other modes
      // read the whole ParcelFileDescriptor.
      switch(this.mode) {
         case 12:
            AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
            extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            return;
         default:
            extractor.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   @Override
   public IntBounds resolve(Context context, String moduleId, VersionLookup lookup) {
      switch(this.mode) {
         case 15: {
            IntBounds result = new IntBounds();
            // Mode 15 asks for the remote version first. Any non-zero remote wins outright. The
            // local version is read only when remote is 0, and when both are 0 selection is left
            // unset.
            if ((result.remoteVersion = lookup.getRemoteVersion(context, moduleId, true)) != 0) {
               result.selection = 1;
            } else if ((result.localVersion = lookup.getLocalVersion(context, moduleId)) != 0) {
               result.selection = -1;
            }

            return result;
         }
         default: {
            IntBounds result = new IntBounds();
            // Local is read first. The flag passed to getRemoteVersion is false when a local
            // version exists and true otherwise.
            int local = result.localVersion = lookup.getLocalVersion(context, moduleId);
            int comparedLocal = 0;
            int remote;
            if (local != 0) {
               remote = lookup.getRemoteVersion(context, moduleId, false);
               result.remoteVersion = remote;
            } else {
               remote = lookup.getRemoteVersion(context, moduleId, true);
               result.remoteVersion = remote;
            }

            int storedLocal = result.localVersion;
            // If both versions are 0, nothing is available and selection is 0. If only local is 0,
            // comparedLocal stays 0, so any remote wins. With local 3 and remote 5 the result is
            // 1. With 5 and 5 it is -1, because a tie keeps the local copy.
            if (storedLocal == 0) {
               if (remote == 0) {
                  result.selection = 0;
                  return result;
               }
            } else {
               comparedLocal = storedLocal;
            }

            // The remote copy wins only when it is newer than the local one.
            if (comparedLocal >= remote) {
               result.selection = -1;
            } else {
               result.selection = 1;
            }

            return result;
         }
      }
   }

   @Override
   public Object onComplete(we2 task) {
      // A failed task is only logged; null is returned either way.
      if (!task.j()) {
         Logger.getLogger().e("Error fetching settings.", task.g());
      }

      return null;
   }

   @Override
   public Object create() {
      switch(this.mode) {
         case 0:
            return new EnrollmentClient(MAMComponentRegistry.contextProvider.get(), MAMComponentRegistry.clientConfig, (MAMIdentityManager)MAMComponentRegistry.identityManager.getValue(), (TelemetryLogger)MAMComponentRegistry.telemetryLogger.getValue(), (MAMLogPIIFactory)MAMComponentRegistry.piiFactory.getValue(), (MAMEnrollmentStatusCache)MAMComponentRegistry.enrollmentStatusCache.getValue(), (MAMServiceUrlCache)MAMComponentRegistry.serviceUrlCache.getValue());
         default:
            // Each priority gets two millisecond values. DEFAULT gets 30000 (30 s) and 86400000
            // (24 h). HIGHEST gets 1000 (1 s) and 24 h. VERY_LOW gets 24 h for both and runs only
            // while the device is idle.
            EventClock clock = new EventClock(13);
            HashMap configs = new HashMap<>();
            BackendType defaultPriority = BackendType.DEFAULT;
            Set flags = Collections.EMPTY_SET;
            fc config = null;
            if (flags != null) {
               configs.put(defaultPriority, new PriorityConfig(30000L, 86400000L, flags));
               BackendType highestPriority = BackendType.HIGHEST;
               if (flags != null) {
                  configs.put(highestPriority, new PriorityConfig(1000L, 86400000L, flags));
                  BackendType lowPriority = BackendType.VERY_LOW;
                  if (flags != null) {
                     JobFlag[] idleFlags = new JobFlag[]{JobFlag.DEVICE_IDLE};
                     Set idleSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
                     if (idleSet != null) {
                        configs.put(lowPriority, new PriorityConfig(86400000L, 86400000L, idleSet));
                        // Every BackendType needs an entry. If the enum has more values than the
                        // three filled in here, fail is called and config stays null.
                        if (configs.keySet().size() >= BackendType.values().length) {
                           new HashMap<>();
                           config = new fc(clock, configs);
                        } else {
                           MultiTaskHandler.fail("Not all priorities have been configured");
                        }
                     } else {
                        ParamChecks.fail("Null flags");
                     }
                  } else {
                     ParamChecks.fail("Null flags");
                  }
               } else {
                  ParamChecks.fail("Null flags");
               }
            } else {
               ParamChecks.fail("Null flags");
            }

            return config;
      }
   }

   /**
    * Fraction 0 gives the start tab's edges and 1 gives the end tab's. Only left and right move;
    * the indicator keeps its own top and bottom.
    */
   public void setIndicatorBounds(TabLayout layout, View startView, View endView, float fraction, Drawable indicator) {
      RectF startBounds = getTabViewBounds(layout, startView);
      RectF endBounds = getTabViewBounds(layout, endView);
      int left = InterpolationMath.lerp(fraction, (int)startBounds.left, (int)endBounds.left);
      indicator.setBounds(left, indicator.getBounds().top, InterpolationMath.lerp(fraction, (int)startBounds.right, (int)endBounds.right), indicator.getBounds().bottom);
   }

   @Override
   public HttpRequest i(RouteInfo route, HttpResponse response) {
      try {
         Object[] urlArgs = new Object[1];
         HttpRequest request = response.request;
         Timeout2 url = request.url;
         String address = url.text;
         urlArgs[0] = address;
         Logger2.debug("url = %s", urlArgs);
         if (!address.contains("oauth/token")) {
            DbUtils dbUtils = App.dbUtils;
            Object[] tokenArgs = new Object[1];
            String refreshToken = Preferences.prefs.getString("refresh_token", "");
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

            Logger2.debug("Authenticating for response: " + response);
            if (info != null) {
               // A retry is built only with no error and a non-empty token. Otherwise
               // TaskRunnable2 is posted and null is returned instead of a request.
               if (info.getError() == null && !TextUtils.isEmpty(info.getAccess_token())) {
                  Object[] accessArgs = new Object[1];
                  String accessToken = Preferences.getAccessToken();
                  accessArgs[0] = "<redacted>";
                  Logger2.debug("access_token = %s", accessArgs);
                  // Retry the request with the fresh token as a query parameter.
                  UrlBuilder urlBuilder = url.toBuilder();
                  urlBuilder.setScheme(url.scheme);
                  urlBuilder.setHost(url.host);
                  // Clearing the query drops every original parameter, so access_token is the only
                  // one sent.
                  urlBuilder.clearQuery();
                  urlBuilder.addQueryParameter("access_token", accessToken);
                  RequestBuilder requestBuilder = request.toBuilder();
                  requestBuilder.url = urlBuilder.build();
                  // The retry keeps the original method and body.
                  requestBuilder.setMethod(request.method, request.body);
                  return new HttpRequest(requestBuilder);
               }

               Dispatcher.post(new TaskRunnable2(info, 7));
            }

            return null;
         } else {
            Dispatcher.post(new FatalExitTask(4));
            FailureListener.show("Session is expired. Please login again.");
            return null;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void load() throws IOException {
      // The outer lock makes performLoad run at most once at a time. stateLock guards loaded and
      // loadResult as a pair. If performLoad throws, loaded stays false and the next call tries
      // again.
      synchronized(CodecsParser.lock) {
         Object stateLock = CodecsParser.stateLock;
         synchronized(stateLock) {
            if (CodecsParser.loaded) {
               return;
            }
         }

         long result = CodecsParser.performLoad();
         synchronized(stateLock) {
            CodecsParser.loadResult = result;
            CodecsParser.loaded = true;
         }
      }
   }

   public void accept(Object value) {
      Throwable error = (Throwable)value;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so nothing is checked at run time. The return type only lets callers
      // write throw sneakyThrow(...); the method never returns.
      throw (T)thrown;
   }
}
