package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.WorkManager;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.PreferenceUtils;

import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * One Function0 serving many unrelated suppliers: kind picks the branch and target is cast to
 * whatever that branch expects. A target of the wrong type for its kind fails with
 * ClassCastException when invoked.
 */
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
            case 0:
                Object[] array = (Object[]) obj;
                // getClass() throws NullPointerException on a null array before it reaches the
                // holder.
                array.getClass();
                return new ArrayHolder(array);
            case 1:
                PlaybackManager playbackManager = (PlaybackManager) obj;
                Logger2.d("init exo player 0");
                Context playerContext = playbackManager.playerService;
                Context applicationContext = playerContext.getApplicationContext();
                OkHttpClient.Builder cacheConfigBuilder = new OkHttpClient.Builder();
                cacheConfigBuilder.connectTimeout(8L, TimeUnit.SECONDS);
                ProviderFactory providerFactory = new ProviderFactory(applicationContext, 1);
                ProviderWrapper providerWrapper = new ProviderWrapper(providerFactory);
                cacheConfigBuilder.interceptors().add(providerWrapper);
                cacheConfigBuilder.readTimeout(8L, TimeUnit.SECONDS);
                OkHttpClient configHolder = cacheConfigBuilder.build();
                CacheStore cacheStore = new CacheStore(configHolder);
                cacheStore.loader = ResultUtils.createDefault();
                // Any previous cache is released before a new one is opened over the same
                // exo_cache directory.
                SimpleCache simpleCache = playbackManager.stateListener;
                if (simpleCache != null) {
                    simpleCache.release();
                }
                AppSessionEvent appSessionEvent = null;
                try {
                    Context cacheContext = playerContext.getApplicationContext();
                    LeastRecentlyUsedEvictor leastRecentlyUsedEvictor = new LeastRecentlyUsedEvictor(104857600L);
                    File cacheDir = cacheContext.getCacheDir();
                    File file = new File(cacheDir, "exo_cache");
                    simpleCache = new SimpleCache(file, leastRecentlyUsedEvictor, new ContextDatabaseProvider(cacheContext));
                } catch (Exception e) {
                    Logger2.error("error: "+e);
                    simpleCache = null;
                }
                playbackManager.stateListener = simpleCache;
                if (simpleCache != null) {
                    appSessionEvent = new AppSessionEvent();
                    SimpleCache currentCache = playbackManager.stateListener;
                    currentCache.getClass();
                    appSessionEvent.identifier = currentCache;
                    appSessionEvent.installationUuid = cacheStore;
                }
                // Uses the cache-backed event only when a cache exists; otherwise the plain
                // cacheStore is used.
                ActivityAction activityAction = appSessionEvent != null ? new ActivityAction(applicationContext, appSessionEvent) : new ActivityAction(applicationContext, cacheStore);
                CacheSourceFactory cacheSourceFactory = new CacheSourceFactory(activityAction);
                ServiceFactory serviceFactory = new ServiceFactory(applicationContext, 2);
                RenderersFactoryWrapper renderersFactoryWrapper = new RenderersFactoryWrapper(cacheSourceFactory, 2);
                PlayerBuilder playerBuilder = new PlayerBuilder(applicationContext, serviceFactory, renderersFactoryWrapper);
                // Each builder setter is guarded by checkState(!built). Once built is set, the
                // builder cannot be changed or reused.
                Assertions.checkState(!playerBuilder.built);
                playerBuilder.maxRetries = 2;
                Assertions.checkState(!playerBuilder.built);
                playerBuilder.enableRetry = true;
                TrackSelectorProvider trackSelectorProvider = playbackManager.playbackOptions;
                Assertions.checkState(!playerBuilder.built);
                trackSelectorProvider.getClass();
                playerBuilder.loadControlProvider = trackSelectorProvider;
                playerBuilder.enableWakeMode = true;
                Assertions.checkState(!playerBuilder.built);
                // built must become true only after every option is set and just before the player
                // is constructed.
                playerBuilder.built = true;
                SimplePlayer simplePlayer = new SimplePlayer(playerBuilder);
                simplePlayer.addListener(playbackManager.playerListener);
                simplePlayer.initialize();
                // The released flag makes this message go out at most once per player.
                if (!simplePlayer.released) {
                    simplePlayer.released = true;
                    MessagePool messagePool = simplePlayer.internal.pool;
                    messagePool.getClass();
                    MessageHolder messageHolder = MessagePool.obtain();
                    messageHolder.target = messagePool.handler.obtainMessage(23, 1, 0);
                    messageHolder.send();
                }
                return simplePlayer;
            case 2:
                BaseActivity baseActivity = (BaseActivity) obj;
                return new WindowInsetsControllerCompat(baseActivity.getWindow(), baseActivity.getWindow().getDecorView());
            case 3:
                ((BaseViewModel) obj).active = true;
                return new CompositeSubscription();
            case 4:
                ((BaseFragment) obj).ready = true;
                return new CompositeSubscription();
            case 5:
                ((BaseViewModel2) obj).loaded = true;
                return new CompositeSubscription();
            case 6:
                return ((ArrayList) obj).iterator();
            case 7:
                Object systemService = ((CommentSubFragment) obj).requireContext().getSystemService("input_method");
                // Fails fast with NullPointerException if the service lookup returns null.
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 8:
                CommonBaseActivity commonBaseActivity = (CommonBaseActivity) obj;
                return new WindowInsetsControllerCompat(commonBaseActivity.getWindow(), commonBaseActivity.getWindow().getDecorView());
            case 9:
                return CoroutineLiveData.a((CoroutineLiveData) obj);
            case 10:
                Context context = (Context) obj;
                WorkManager.Companion companion = WorkManager.Companion;
                // Uses the application context so the WorkManager lookup does not depend on this
                // context's lifetime.
                Context workContext = context.getApplicationContext();
                workContext.getClass();
                // Cancels by unique name, so this stops any queued or running downloader work
                // registered under that name.
                companion.getInstance(workContext).cancelUniqueWork("episode_downloader_worker");
                return unit;
            case 11:
                Function0 supplier = (Function0) obj;
                List list;
                try {
                    // lets the checked SSLPeerUnverifiedException catch below compile
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Only SSLPeerUnverifiedException becomes an empty list; any other exception
                    // from the supplier propagates.
                    list = (List) supplier.invoke();
                } catch (SSLPeerUnverifiedException ignored) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    list = emptyList;
                }
                return list;
            case 12:
                return (List) obj;
            case 13:
                Http2Connection http2Connection = (Http2Connection) obj;
                http2Connection.getClass();
                try {
                    http2Connection.getWriter().ping(false, 2, 0);
                } catch (IOException ex) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close$okhttp(errorCode, errorCode, ex);
                }
                return unit;
            case 14:
                ComponentActivity componentActivity = (ListeningAnalysisActivity) obj;
                int defaultState = ListeningAnalysisActivity.DEFAULT_STATE;
                ActivityResultRegistry activityResultRegistry = componentActivity.getActivityResultRegistry();
                return new PermissionRequester(activityResultRegistry);
            case 15:
                PlaylistFromHomeActivity playlistFromHomeActivity = (PlaylistFromHomeActivity) obj;
                int defaultIndex = PlaylistFromHomeActivity.DEFAULT_INDEX;
                Application application = playlistFromHomeActivity.getApplication();
                application.getClass();
                return new PlaylistFactory(application, playlistFromHomeActivity.playlistId, playlistFromHomeActivity.playlistName, playlistFromHomeActivity.episodeIds);
            case 16:
                PolymorphicDescriptor polymorphicDescriptor = (PolymorphicDescriptor) obj;
                // The descriptor is named kotlinx.serialization.Polymorphic and is given no
                // element descriptors here.
                SerialDescriptorImpl descriptor = CacheManager.buildDescriptor("kotlinx.serialization.Polymorphic", SingletonDescriptor.primary, new DataDescriptor[0], new CallbackDispatcher2(polymorphicDescriptor, 9));
                rw0 baseType = polymorphicDescriptor.baseType;
                return new bu(descriptor, baseType);
            case 17:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) obj);
            case 18:
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) obj);
            case 19:
                // Returns the target unchanged.
                return obj;
            case 20:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                return MediaUtil2.computeHash(serialDescriptorImpl, serialDescriptorImpl.j);
            case 21:
                return WorkContinuationImpl.a((WorkContinuationImpl) obj);
            case 22:
                // The long result is boxed into the returned Object.
                return ((PreferenceUtils) obj).getLastCancelAllTimeMillis();
            // Every kind above 22 or below 0 lands here and expects a WorkManagerImpl target.
            default:
                return WorkManagerImpl.a((WorkManagerImpl) obj);
        }
    }
}
