/*
 * Declares the player operations the code relies on: adding and removing listeners, attaching
 * video surfaces, setting media items, play, stop, release and seeking, repeat and shuffle modes.
 * It also declares read-only queries for position, buffering, duration, ads, tracks, cues,
 * metadata and errors. Parameters and results use ExoPlayer's own types, including
 * Player.Listener, Timeline, Tracks and PlaybackException.
 */
package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.ArrayList;

public interface PlayerApi {
    int getCurrentWindowIndex();

    /**
     * Listeners are removed by passing the same Player.Listener instance that was added.
     */
    void addListener(Player.Listener listener);

    /**
     * SurfaceView and TextureView each have their own set and clear methods.
     */
    void setVideoSurfaceView(SurfaceView surfaceView);

    int getCurrentAdGroupIndex();

    Timeline getMediaTimeline();

    Looper getPlaybackLooper();

    boolean isPlayingAd();

    /**
     * Returns TrackSelectionParameters, the same type that setTimeline accepts.
     */
    TrackSelectionParameters getCurrentTimeline();

    long getContentBufferedPosition();

    void setVideoTextureView(TextureView textureView);

    MediaMetadata getMediaInfo();

    long getTotalBufferedDuration();

    void setPlaybackSettings(PlaybackParameters playbackSettings);

    PlaybackParameters getPlaybackSettings();

    boolean isLoading();

    long getContentPosition();

    /**
     * Unlike setMediaItems, this takes a start index and a start position along with the item
     * list.
     */
    void setMediaItemsFrom(ArrayList items, int startIndex, long startPositionMs);

    PlaybackException getPlaybackError();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getPlaybackState();

    int getRepeatMode();

    void setPlayWhenReady(boolean playWhenReady);

    void seekToNext();

    void removeListener(Player.Listener listener);

    void seekToPrevious();

    int getCurrentAdIndexInAdGroup();

    void clearVideoTextureView(TextureView textureView);

    VideoSize getVideoDimensions();

    int getBufferedPercentage();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void prepare();

    void setTimeline(TrackSelectionParameters timelineState);

    Player.Commands getAvailableCommands();

    void release();

    void setShuffleModeEnabled(boolean enabled);

    void setRepeatMode(int repeatMode);

    void stop();

    long getBufferedPosition();

    long getContentDuration();

    long getCurrentLiveOffset();

    void setMediaItems(ArrayList items);

    Tracks getTrackList();

    CueGroup getCueList();

    int getNextWindowIndex();
}
