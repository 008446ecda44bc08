/*
 * Lazy factory bound to a PlaybackViewModel that chooses its product by type. Type 0 marks the
 * model's player as active and builds an ExoPlayer that reads media through a CacheDataSource over
 * the app's video cache. Its network reads go through OkHttp, and a custom load control sets its
 * buffering. Any other type returns a PreloadInfo for the application context.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.util.Objects;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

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
                // The flag is set before the player is built, so it stays true even if
                // construction throws.
                playbackViewModel.playerActive = true;
                Context app = playbackViewModel.getApplication().getApplicationContext();
                SimpleCache cache = RxDisposableUtils.videoCache(app);
                OkHttpClient httpClient = Preferences.httpClient();
                OkHttpDataSource.Factory cStorage = new OkHttpDataSource.Factory(httpClient);
                cStorage.setUserAgent(Util.userAgent);
                // DefaultDataSource serves local schemes itself and passes network URIs to the
                // OkHttp factory.
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(app, cStorage);
                CacheDataSink.Factory dataSinkFactory = new CacheDataSink.Factory().setCache(cache);
                DefaultDataSource.Factory upstreamFactory = dataSourceFactory;
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
                cacheDataSourceFactory.setCache(cache);
                cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamFactory);
                cacheDataSourceFactory.setCacheWriteDataSinkFactory(dataSinkFactory);
                // FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the upstream source when the
                // cache fails, instead of raising the error.
                cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                cacheDataSourceFactory.setCacheKeyFactory(CacheKeyFactory.DEFAULT);
                // The load control's builder checks that the buffer sizes keep their order: 0 ≤ 250,
                // 500 ≤ 1500 ≤ 50000. Any change to the numbers passed to it below must keep these relations.
                DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
                // Playback starts once 250 ms are buffered, or 500 ms after a rebuffer. The player
                // keeps between 1.5 s and 50 s buffered ahead, and the time thresholds take
                // priority over the allocator's size limit.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(1500, 50000, 250, 500).setPrioritizeTimeOverSizeThresholds(true).build();
                DefaultRenderersFactory proxyFactory = new DefaultRenderersFactory(app);
                DefaultMediaSourceFactory proxyFactory1 = new DefaultMediaSourceFactory(app);
                // The media source factory passed here is replaced by setMediaSourceFactory below,
                // so only the cache-backed one is used.
                ExoPlayer.Builder renderersFactory = new ExoPlayer.Builder(app, proxyFactory, proxyFactory1);
                // Each setter of the builder checks that build() has not been called; after it,
                // any further configuration of this builder fails the check.
                renderersFactory.setLoadControl(loadControl);
                DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);
                renderersFactory.setMediaSourceFactory(sourceFactory);
                // Pauses playback when audio becomes noisy, such as when headphones are unplugged.
                renderersFactory.setHandleAudioBecomingNoisy(true);
                ExoPlayer player = renderersFactory.build();
                return player;
            }
            default: {
                Context app = playbackViewModel.getApplication().getApplicationContext();
                // requireNonNull throws NullPointerException right here if the application context
                // is null.
                return new PreloadInfo(Objects.requireNonNull(app));
            }
        }
    }
}
