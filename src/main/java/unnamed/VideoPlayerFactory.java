package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/**
 * type 0 builds a media player; any other type returns a PreloadInfo for the application context.
 */
public final class VideoPlayerFactory implements Function0 {
    public final int type;
    public final PlaybackViewModel viewModel;

    public VideoPlayerFactory(PlaybackViewModel playbackViewModel, int type) {
        this.type = type;
        this.viewModel = playbackViewModel;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        PlaybackViewModel playbackViewModel = this.viewModel;
        switch (type) {
            case 0: {
                playbackViewModel.playerActive = true;
                Context app = playbackViewModel.getApplication().getApplicationContext();
                VideoCache cache = RxDisposableUtils.videoCache;
                // The video cache is created on first use and kept in a static field, so every
                // player shares one directory and cache database.
                if (cache == null) {
                    File cacheDir = app.getCacheDir();
                    File file = new File(cacheDir, "video_cache");
                    // 512 MB cache limit
                    LruEvictor evictor = new LruEvictor(536870912L);
                    cache = RxDisposableUtils.videoCache = new VideoCache(file, evictor, new CacheDatabase(app));
                }
                OkHttpClient httpClient = Preferences.httpClient;
                // The HTTP client is likewise built once and reused. Its timeouts and interceptor
                // take effect only on that first build.
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(8L, TimeUnit.SECONDS);
                    builder.readTimeout(8L, TimeUnit.SECONDS);
                    ContextCallback callback = new ContextCallback(app, 28);
                    InterceptorWrapper interceptor = new InterceptorWrapper(callback);
                    builder.interceptors().add(interceptor);
                    httpClient = Preferences.httpClient = builder.build();
                }
                HttpSourceFactory cStorage = new HttpSourceFactory(httpClient);
                cStorage.userAgent = ResultUtils.userAgent();
                ActivityAction dataSourceFactory = new ActivityAction(app, cStorage);
                ParamChecks dataSinkFactory = new ParamChecks();
                DeleteCommentTask upstreamFactory = new DeleteCommentTask(24, dataSourceFactory, dataSinkFactory);
                AppSessionEvent cacheDataSourceFactory = new AppSessionEvent();
                cacheDataSourceFactory.identifier = cache;
                cacheDataSourceFactory.installationUuid = upstreamFactory;
                cacheDataSourceFactory.displayVersion = new ParamChecks();
                cacheDataSourceFactory.deliveryMechanism = 2;
                cacheDataSourceFactory.appData = new IntHolder(12);
                // These checks keep the buffer sizes in order: 0 ≤ 250, 500 ≤ 1500 ≤ 50000. Any
                // change to the numbers passed to BufferPolicy below must keep these relations.
                BufferPolicy.checkGreaterOrEqual(250, 0, "bufferForPlaybackMs", "0");
                BufferPolicy.checkGreaterOrEqual(500, 0, "bufferForPlaybackAfterRebufferMs", "0");
                BufferPolicy.checkGreaterOrEqual(1500, 250, "minBufferMs", "bufferForPlaybackMs");
                BufferPolicy.checkGreaterOrEqual(1500, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                BufferPolicy.checkGreaterOrEqual(50000, 1500, "maxBufferMs", "minBufferMs");
                TrackContext allocator = new TrackContext(4);
                BufferPolicy loadControl = new BufferPolicy(allocator, 1500, 250, 500, true);
                RendererProvider proxyFactory = new RendererProvider(app, 0);
                RendererProvider proxyFactory1 = new RendererProvider(app, 1);
                PlayerBuilder renderersFactory = new PlayerBuilder(app, proxyFactory, proxyFactory1);
                // Each setter is guarded by buildCalled. Once it is set true below, any further
                // configuration of this builder fails the check.
                Assertions.checkState(!renderersFactory.buildCalled);
                renderersFactory.loadControl = new ValueSupplier(loadControl, 1);
                CacheSourceFactory sourceFactory = new CacheSourceFactory(cacheDataSourceFactory);
                Assertions.checkState(!renderersFactory.buildCalled);
                renderersFactory.mediaSourceFactory = new ValueSupplier(sourceFactory, 2);
                Assertions.checkState(!renderersFactory.buildCalled);
                renderersFactory.handleNoisyAudio = true;
                Assertions.checkState(!renderersFactory.buildCalled);
                renderersFactory.buildCalled = true;
                PlayerImpl player = new PlayerImpl(renderersFactory);
                return player;
            }
            default: {
                Context app = playbackViewModel.getApplication().getApplicationContext();
                return new PreloadInfo(Objects.requireNonNull(app));
            }
        }
    }
}
