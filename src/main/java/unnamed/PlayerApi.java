package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.ArrayList;

/**
 * Player operations used by the UI. The settings dialog changes playback by reading
 * getCurrentTimeline, rebuilding the state and passing it back to setTimeline.
 */
public interface PlayerApi {
    int getCurrentWindowIndex();

    void addListener(PlayerEventListener listener);

    void setVideoSurfaceView(SurfaceView surfaceView);

    int getCurrentAdGroupIndex();

    MediaTimeline getMediaTimeline();

    Looper getPlaybackLooper();

    boolean isPlayingAd();

    TimelineState getCurrentTimeline();

    long getContentBufferedPosition();

    void setVideoTextureView(TextureView textureView);

    MediaInfo getMediaInfo();

    long getTotalBufferedDuration();

    void setPlaybackSettings(PlaybackSettings playbackSettings);

    PlaybackSettings getPlaybackSettings();

    boolean isLoading();

    long getContentPosition();

    /**
     * startIndex selects the item to begin with, and startPositionMs is the position within it in
     * milliseconds.
     */
    void setMediaItemsFrom(ArrayList items, int startIndex, long startPositionMs);

    PlaybackError getPlaybackError();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getPlaybackState();

    int getRepeatMode();

    void setPlayWhenReady(boolean playWhenReady);

    void seekToNext();

    void removeListener(PlayerEventListener listener);

    void seekToPrevious();

    int getCurrentAdIndexInAdGroup();

    void clearVideoTextureView(TextureView textureView);

    VideoDimensions getVideoDimensions();

    int getBufferedPercentage();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void prepare();

    void setTimeline(TimelineState timelineState);

    AvailableCommands getAvailableCommands();

    void release();

    void setShuffleModeEnabled(boolean enabled);

    void setRepeatMode(int repeatMode);

    void stop();

    long getBufferedPosition();

    long getContentDuration();

    long getCurrentLiveOffset();

    void setMediaItems(ArrayList items);

    TrackList getTrackList();

    CueList getCueList();

    int getNextWindowIndex();
}
