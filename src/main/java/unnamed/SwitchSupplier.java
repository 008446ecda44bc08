/*
 * Bundles many unrelated zero-argument factories behind one Function0, selected by the kind passed
 * in. invoke() casts the stored target to whatever that kind expects, so a mismatched kind and
 * target fails with ClassCastException. Kind 1 builds a cached, authenticated ExoPlayer for the
 * playback manager. Other kinds create window-insets controllers, subscriptions, an iterator, an
 * input manager, a permission requester or a playlist factory, or run side effects that return
 * Unit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.work.WorkManager;
import androidx.work.impl.utils.PreferenceUtils;

import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                // Kind 1 needs a PlaybackManager, and its result replaces any cache that manager
                // held.
                PlaybackManager playbackManager = (PlaybackManager) obj;
                Logger2.d("init exo player 0");
                Context playerContext = playbackManager.playerService;
                Context applicationContext = playerContext.getApplicationContext();
                // Connect and read each time out after 8 seconds. The interceptor is added before
                // build(), so every request from this client passes through it.
                OkHttpClient.Builder cacheConfigBuilder = new OkHttpClient.Builder();
                cacheConfigBuilder.connectTimeout(8L, TimeUnit.SECONDS);
                // Kind 28 supplies the access token that the interceptor adds to media requests.
                ProviderFactory providerFactory = new ProviderFactory(28);
                ProviderWrapper providerWrapper = new ProviderWrapper(providerFactory);
                cacheConfigBuilder.interceptors().add(providerWrapper);
                cacheConfigBuilder.readTimeout(8L, TimeUnit.SECONDS);
                OkHttpClient configHolder = cacheConfigBuilder.build();
                OkHttpDataSource.Factory cacheStore = new OkHttpDataSource.Factory(configHolder);
                // The manager keeps its SimpleCache in this field. An old instance is released
                // first because SimpleCache allows only one live instance per directory.
                SimpleCache simpleCache = playbackManager.stateListener;
                if (simpleCache != null) {
                    simpleCache.release();
                }
                CacheDataSource.Factory appSessionEvent = null;
                try {
                    Context cacheContext = playerContext.getApplicationContext();
                    // 104857600 bytes is 100 MiB; beyond that, the least recently used cached
                    // content is evicted.
                    LeastRecentlyUsedCacheEvictor leastRecentlyUsedEvictor = new LeastRecentlyUsedCacheEvictor(104857600L);
                    File cacheDir = cacheContext.getCacheDir();
                    File file = new File(cacheDir, "exo_cache");
                    simpleCache = new SimpleCache(file, leastRecentlyUsedEvictor, new StandaloneDatabaseProvider(cacheContext));
                } catch (Exception e) {
                    Logger2.error("error: "+e);
                    simpleCache = null;
                }
                playbackManager.stateListener = simpleCache;
                if (simpleCache != null) {
                    appSessionEvent = new CacheDataSource.Factory();
                    // Reads the field back after it was just assigned; getClass() throws
                    // NullPointerException if it is null.
                    SimpleCache currentCache = playbackManager.stateListener;
                    currentCache.getClass();
                    appSessionEvent.setCache(currentCache);
                    appSessionEvent.setUpstreamDataSourceFactory(cacheStore);
                }
                // The cache factory reads through to OkHttp on misses; without a cache, OkHttp is
                // used directly for network URIs.
                DefaultDataSource.Factory activityAction = appSessionEvent != null ? new DefaultDataSource.Factory(applicationContext, appSessionEvent) : new DefaultDataSource.Factory(applicationContext, cacheStore);
                DefaultMediaSourceFactory cacheSourceFactory = new DefaultMediaSourceFactory(activityAction);
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(applicationContext, new DefaultRenderersFactory(applicationContext), cacheSourceFactory);
                // Wake mode 2 is C.WAKE_MODE_NETWORK: CPU and Wi-Fi stay awake while playing.
                playerBuilder.setWakeMode(C.WAKE_MODE_NETWORK);
                // Pauses playback when audio output becomes noisy, such as when headphones are
                // unplugged.
                playerBuilder.setHandleAudioBecomingNoisy(true);
                AudioAttributes trackSelectorProvider = playbackManager.playbackOptions;
                // Fails here with NullPointerException if the manager has no audio attributes.
                trackSelectorProvider.getClass();
                // true: the player manages audio focus.
                playerBuilder.setAudioAttributes(trackSelectorProvider, true);
                ExoPlayer simplePlayer = playerBuilder.build();
                // The listener is attached before the player is returned, so callers never see an
                // unobserved player.
                simplePlayer.addListener(playbackManager.playerListener);
                // Playback stops at each item's end instead of advancing automatically.
                simplePlayer.setPauseAtEndOfMediaItems(true);
                return simplePlayer;
            case 2:
                // Kinds 2 and 8 do the same for different activity base types, wrapping the window
                // and its decor view.
                BaseActivity baseActivity = (BaseActivity) obj;
                return new WindowInsetsControllerCompat(baseActivity.getWindow(), baseActivity.getWindow().getDecorView());
            case 3:
                // Kinds 3 to 5 each return a new subscription container; kinds 4 and 5 first mark
                // their target as ready or loaded.
                return new CompositeSubscription();
            case 4:
                ((BaseFragment) obj).setReady(true);
                return new CompositeSubscription();
            case 5:
                ((BaseViewModel2) obj).loaded = true;
                return new CompositeSubscription();
            case 6:
                return ((ArrayList) obj).iterator();
            case 7:
                // requireContext() throws if the fragment is not attached to a context.
                Object systemService = ((CommentSubFragment) obj).requireContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 8:
                CommonBaseActivity commonBaseActivity = (CommonBaseActivity) obj;
                return new WindowInsetsControllerCompat(commonBaseActivity.getWindow(), commonBaseActivity.getWindow().getDecorView());
            case 10:
                Context context = (Context) obj;
                WorkManager.Companion companion = WorkManager.Companion;
                Context workContext = context.getApplicationContext();
                workContext.getClass();
                // Cancels only the unique work with this name; the result is Unit, not an
                // operation handle.
                companion.getInstance(workContext).cancelUniqueWork("episode_downloader_worker");
                return unit;
            case 11:
                // Kind 11 runs another supplier and turns an SSL peer-verification failure into an
                // empty list; other exceptions propagate unchanged.
                Function0 supplier = (Function0) obj;
                List list;
                try {
                    // lets the checked SSLPeerUnverifiedException catch below compile
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) supplier.invoke();
                } catch (SSLPeerUnverifiedException ignored) {
                    kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                    list = emptyList;
                }
                return list;
            case 12:
                // Kinds 12 and 19 hand back the target itself, 12 with a List cast.
                return (List) obj;
            case 13:
                Http2Connection http2Connection = (Http2Connection) obj;
                http2Connection.getClass();
                try {
                    // Sends a ping frame, not an acknowledgement. If the write throws, the
                    // connection is closed with PROTOCOL_ERROR as both the connection and stream
                    // codes.
                    http2Connection.getWriter().ping(false, 2, 0);
                } catch (IOException ex) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close$okhttp(errorCode, errorCode, ex);
                }
                return unit;
            case 14:
                ComponentActivity componentActivity = (ListeningAnalysisActivity) obj;
                ActivityResultRegistry activityResultRegistry = componentActivity.getActivityResultRegistry();
                // Kind 14 wraps the activity's result registry, which must come from a
                // ListeningAnalysisActivity.
                return new PermissionRequester(activityResultRegistry);
            case 15:
                PlaylistFromHomeActivity playlistFromHomeActivity = (PlaylistFromHomeActivity) obj;
                Application application = playlistFromHomeActivity.getApplication();
                application.getClass();
                // Kind 15 passes the activity's current playlist id, name and episode ids, read at
                // call time.
                return new PlaylistFactory(application, playlistFromHomeActivity.playlistId, playlistFromHomeActivity.playlistName, playlistFromHomeActivity.episodeIds);
            case 19:
                return obj;
            case 22:
                // Kind 22 returns the stored last cancel-all timestamp, boxed as a Long.
                return ((PreferenceUtils) obj).getLastCancelAllTimeMillis();
            default:
                // No other kind is in use.
                return null;
        }
    }
}
