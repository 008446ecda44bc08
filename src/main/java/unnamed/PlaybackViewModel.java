package unnamed;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.Episode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlaybackViewModel extends EventViewModel {
    public boolean playerActive;
    
    public final LazyValue2 player$delegate;
    public final LazyValue2 secondaryPlayer$delegate;
    
    // 每个剧集的播放位置，按剧集 id 保存
    public final ArrayMap playbackPositions;
    
    public final LazyValue2 cacheFirst$delegate;
    public final LazyValue2 cacheSecond$delegate;
    
    public volatile boolean seeking;
    
    public int seekRetryCount;
    
    public final MutableLiveData loading;
    
    public final MutableLiveData currentIndex;
    
    public final MutableLiveData episodes;
    public final EventChannel commandChannel;

    public PlaybackViewModel(@NotNull Application app) {
        super(app);
        new MutableLiveData<>();
        loading = new MutableLiveData<>();
        currentIndex = new MutableLiveData<>(Integer.valueOf(0));
        episodes = new MutableLiveData<>();
        // Holds one pending command; under SUSPEND a further send waits until that command is
        // taken.
        commandChannel = new EventChannel(1, OverflowPolicy.SUSPEND);
        // Both players are built lazily, on the first getValue(), not here.
        player$delegate = new LazyValue2(new PlayerFactory(this, 0));
        secondaryPlayer$delegate = new LazyValue2(new PlayerFactory(this, 1));
        playbackPositions = new ArrayMap<>();
        cacheFirst$delegate = new LazyValue2(new CacheFactory(1));
        cacheSecond$delegate = new LazyValue2(new CacheFactory(2));
        // Runs in viewModelScope, so the job is cancelled when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new PlaybackViewModelJob(this, null, 0), 3);
    }

    public final PlayerController getPlayer() {
        return (PlayerController) player$delegate.getValue();
    }
    
    /**
     * 跳转到指定剧集
     * @param index 剧集索引
     */
    public final void seekToEpisode(int index) {
        List value = (List) episodes.getValue();
        Episode episode;
        if (value != null) {
            // An index outside the list throws. A list that has not been set yet makes the seek a
            // no-op.
            episode = (Episode) value.get(index);
        } else {
            episode = null;
        }
        if (episode != null) {
            String id = episode.getId();
            ArrayMap positions = this.playbackPositions;
            Logger.d("seek to: index = " + index + ", pos = " + positions.get(id));
            PlayerController player = getPlayer();
            // Every listed episode needs an entry in playbackPositions. A missing id makes this
            // cast and unboxing throw NullPointerException.
            long position = ((Number) positions.get(episode.getId())).longValue();
            ((BasePlayerController) player).seekTo(index, false, position);
            getPlayer().setPlayWhenReady(true);
        }
    }
    
    @Override
    public final void onCleared() {
        super.onCleared();
        // This guard stops getPlayer() from building a lazy player only to release it.
        if (playerActive) {
            PlayerController _player = getPlayer();
            _player.stop();
            _player.release();
        }
    }
}
