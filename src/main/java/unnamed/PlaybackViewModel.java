/*
 * Holds playback state for a list of episodes. An ExoPlayer is built lazily on the first getPlayer
 * call, and LiveData holds the episode list, the current index and a loading value. A map of saved
 * positions keyed by episode id is used when jumping between episodes. Construction wires up the
 * lazy factories and starts PlayerCounterLambda; seekToEpisode reads the list and the map
 * together, and onCleared tears the player down.
 */
package unnamed;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.Episode;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PlaybackViewModel extends BaseViewModel {
    public boolean playerActive;
    
    public final Lazy player$delegate;
    public final Lazy preloadInfo;
    
    // 每个剧集的播放位置，按剧集 id 保存
    public final ArrayMap<String, Long> playbackPositions;
    
    public final Lazy cacheFirst$delegate;
    public final Lazy cacheSecond$delegate;
    
    public volatile boolean seeking;
    
    public int seekRetryCount;
    
    public final MutableLiveData loading;
    
    public final MutableLiveData<Integer> currentIndex;
    
    public final MutableLiveData<List<Episode>> episodes;
    public final MutableSharedFlow<Integer> commandChannel;
    /** The autoplay-next setting (0 plays the next episode), read when the view model starts. */
    public volatile int autoPlayMode;

    public PlaybackViewModel(@NotNull Application app) {
        super(app);
        new MutableLiveData<>();
        loading = new MutableLiveData<>();
        currentIndex = new MutableLiveData<>(Integer.valueOf(0));
        episodes = new MutableLiveData<>();
        // With zero replay, one buffer slot and SUSPEND overflow, collectors that subscribe later
        // miss earlier commands, and an emitter waits instead of dropping values when the slot is
        // full.
        commandChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        player$delegate = LazyKt.lazy(new VideoPlayerFactory(this, 0));
        preloadInfo = LazyKt.lazy(new VideoPlayerFactory(this, 1));
        playbackPositions = new ArrayMap<>();
        cacheFirst$delegate = LazyKt.lazy(new CacheFactory(1));
        cacheSecond$delegate = LazyKt.lazy(new CacheFactory(2));
        new PlayerCounterLambda(this, 0).launch();
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) player$delegate.getValue();
    }
    
    /**
     * 跳转到指定剧集
     * @param index 剧集索引
     */
    public final void seekToEpisode(int index) {
        List value = (List) episodes.getValue();
        Episode episode;
        // When the list is set, index must be within its bounds; with no list yet, the call does
        // nothing.
        if (value != null) {
            episode = (Episode) value.get(index);
        } else {
            episode = null;
        }
        if (episode != null) {
            String id = episode.getId();
            ArrayMap positions = this.playbackPositions;
            Logger2.d("seek to: index = " + index + ", pos = " + positions.get(id));
            ExoPlayer player = getPlayer();
            // A saved position must exist for the episode's id, because the stored value is
            // unboxed directly.
            long position = ((Number) positions.get(episode.getId())).longValue();
            // The list index doubles as the player's media item index, so the episode list and the
            // player's playlist must be in the same order.
            player.seekTo(index, position);
            getPlayer().setPlayWhenReady(true);
        }
    }
    
    @Override
    public final void onCleared() {
        super.onCleared();
        // getPlayer creates the player on first access, so the flag stops a view model that never
        // played from building a player only to release it.
        if (playerActive) {
            ExoPlayer _player = getPlayer();
            _player.stop();
            _player.release();
        }
    }

    /**
     * Called on an io thread when this screen's episode has played to its end: the episode is
     * marked completed (see EpisodeRepository.handleEpisodeCompleted).
     */
    public final void loadEpisode(Episode episode) {
        EpisodeRepository.handleEpisodeCompleted(episode);
    }
}
