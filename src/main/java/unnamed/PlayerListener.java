/*
 * Reacts to ExoPlayer callbacks by calling into its PlaybackManager and that manager's
 * playerService. Most callbacks end in updatePlaybackState or updateMediaMetadata. Stops, endings
 * and item changes also save listening stats for the episode that was playing. lastItem carries
 * the current queue item from one transition to the next.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.text.CueGroup;
import com.elrinix.app.podcast.model.EpisodeChapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The playback manager's listener on whichever player is current: it republishes the session
 * state and metadata, starts and stops the playing-side work, records listening stats and marks
 * items that played to their end.
 */
public final class PlayerListener implements Player.Listener {
    public final PlaybackManager manager;
    /**
     * Null until the first item transition. It is compared by reference, so only a different
     * PlaybackItem object counts as a change.
     */
    public PlaybackItem lastItem;

    public PlayerListener(PlaybackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        manager.updatePlaybackState();
        if (playbackState == Player.STATE_ENDED) {
            PlaybackItem item = manager.getCurrentQueueItem();
            // The item may be null when nothing in the queue is current, and stats are then saved
            // with a null episode.
            manager.playerService.savePlayingStats(item != null ? item.episode : null);
            manager.onPlayerItemCompleted(item);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Reaching the end also turns isPlaying off, but the ENDED branch of
        // onPlaybackStateChanged already saves that stop, so it is skipped here.
        if (!isPlaying && manager.currentPlayer.getPlaybackState() != Player.STATE_ENDED) {
            manager.playerService.savePlayingStats(manager.getCurrentEpisode());
        }
        manager.setPlaying(isPlaying);
        manager.updatePlaybackState();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlaybackItem previous = lastItem;
        PlaybackItem current = manager.getCurrentQueueItem();
        // The first transition has no previous item, so no stats are saved and no completion is
        // reported.
        if (previous != null && previous != current) {
            manager.playerService.savePlayingStats(previous.episode);
            // An automatic move to the next item means the previous one played to its end.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                manager.onPlayerItemCompleted(previous);
            }
        }
        lastItem = current;
        if (current != null && current != previous) {
            // The new current episode goes into the play history, and its chapters to the session.
            manager.playerService.updatePlaylistAsync(current);
            // getDurationMs is narrowed to int, so a duration over Integer.MAX_VALUE ms (about
            // 24.8 days) would wrap negative.
            manager.playerService.compositeDisposable.add(Observable.just(current.episode)
                    .map(new EpisodeChapterLoader((int) manager.getDurationMs(), 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(chapters -> manager.playerService.updatePlayingChapters((EpisodeChapter) chapters),
                            new MultiTaskHandler(12)::accept));
        }
        // Restoring is skipped only for a playlist change while an item was already current. For
        // example, reason PLAYLIST_CHANGED with previous null still restores.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED || previous == null) {
            manager.restorePlaybackPosition();
        }
        manager.updateMediaMetadata();
        manager.updatePlaybackState();
        // Stats are reset here only when playback continues through the transition, as in an
        // automatic advance; a paused transition does not reset them here.
        if (manager.currentPlayer.isPlaying()) {
            manager.playerService.resetPlayingStats(manager.getCurrentEpisode());
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        manager.updateMediaMetadata();
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        // The cues are copied into a new list, so the event holds its own list rather than the
        // CueGroup's.
        EventBus.getDefault().post(new SubtitleCueEvent(new ArrayList<>(cueGroup.cues)));
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        manager.updatePlaybackState();
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        manager.updatePlaybackState();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Logger2.error("player error: %s", PlaybackStateUtil.errorMessage(error));
        manager.updatePlaybackState();
    }
}
