/*
 * Drives podcast playback for AudioPlayerService over one current Player, which starts as the
 * lazily created ExoPlayer and can be replaced, for example by a CastPlayer, through switchPlayer.
 * loadPlaylist stores the playlist in playlistState and hands it to the player, while queueItems
 * is looked up by the player's window index to find the current episode and metadata. Saved
 * positions keyed by episode id feed loadPlaylist, switchPlayer and restorePlaybackPosition.
 * setPlaying and closePlayer start and stop the foreground service, media session, notification
 * and a one-second interval, and the update methods push state and metadata to the service.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.cast.framework.CastContext;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PlaybackManager {
    public final AudioPlayerService playerService;
    /**
     * Episodes of the current queue, looked up by the player's current window index; an index at
     * or past its size yields no current item.
     */
    @NonNull
    public final ArrayList<PlaybackItem> queueItems;
    /**
     * Holds the latest prepareDataForPlaying request; it is unsubscribed before a new one starts,
     * so only the newest result reaches its callback.
     */
    @Nullable
    public Subscription dataSubscription;
    @NonNull
    public final AudioAttributes playbackOptions;
    /**
     * Created with a start index of -1 and empty lists; loadPlaylist overwrites all three fields,
     * and switchPlayer replays them into the new player.
     */
    @NonNull
    public final PlayingData playlistState;
    /**
     * Position in milliseconds per episode id, written when switchPlayer leaves a player and read
     * when loading or restoring; a negative value means starting at 0 in loadPlaylist, and
     * restorePlaybackPosition does not seek to it.
     */
    @NonNull
    public final ArrayMap<String, Long> playbackPositions;
    @NonNull
    public final ArrayMap<String, Object> podcasts;
    @NonNull
    public final Lazy<Player> lazyPlayer;
    public boolean switchingPlayer;
    @Nullable
    public CastContext castContext;
    @Nullable
    public CastPlayer castPlayer;
    @NonNull
    public Player currentPlayer;
    @NonNull
    public final PlayerListener playerListener;
    /**
     * Id of the last episode whose completion was handled, so repeated completion events for it
     * start no second task; loadPlaylist clears it.
     */
    @Nullable
    public String lastCompletedId;
    @Nullable
    public SimpleCache stateListener;

    public PlaybackManager(@NonNull AudioPlayerService service) {
        playerService = service;
        playlistState = new PlayingData(new ArrayList(), new ArrayList(), -1);
        playbackPositions = new ArrayMap<>();
        podcasts = new ArrayMap<>();
        queueItems = new ArrayList<>();
        playbackOptions = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build();
        this.playerListener = new PlayerListener(this);
        DbUtils dbUtils = App.dbUtils;
        // Cast support is set up only when Play Services are available; a failure getting the
        // shared CastContext is logged and leaves castPlayer null, so playback stays local.
        if (TaskUtils.isPlayServicesAvailable(MediaUtil2.getContext())) {
            try {
                castContext = CastContext.getSharedInstance(service);
                if (castContext != null) {
                    castContext.addCastStateListener(new MultiTaskHandler(7));
                }
            } catch (Exception e) {
                Logger2.error("cast player support gps, but still error = " + e);
            }

            CastContext context = castContext;
            if (context != null) {
                CastPlayer p = new CastPlayer(context);
                p.setSessionAvailabilityListener(new CastAvailabilityListener(this, p));
                castPlayer = p;
            }
        }

        // The local player is created lazily, and reading it through getExoPlayer here makes it
        // the starting current player.
        lazyPlayer = LazyKt.lazy(new SwitchSupplier(this, 1));
        currentPlayer = (Player) getExoPlayer();

    }

    /**
     * true brings up the playing side: interval, stats reset, active session, foreground service
     * and notification; false only disposes the interval. Each step is guarded, so repeated true
     * calls do not stack intervals or restart the service.
     */
    public final void setPlaying(boolean playing) {
        Logger2.debug("become playing : is playing = %b", playing);
        PlayerProgressTask autoPlayCtrl = this.playerService.autoPlayController;
        if (playing) {
            // A new interval is made only when none is held; it emits on the main thread, and its
            // results are observed on the IO scheduler.
            if (autoPlayCtrl != null && autoPlayCtrl.subscription == null) {
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Observable source = Observable.interval(1, TimeUnit.SECONDS, mainThread);
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(autoPlayCtrl, 6);
                Observable chain = source.map(new MultiResultCallback(dispatcher, 6))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io());
                ResultHandler resultHandler = new ResultHandler(12);
                autoPlayCtrl.subscription = chain.subscribe(new MultiResultCallback(resultHandler, 7)::accept,
                        new MultiResultCallback(autoPlayCtrl, 8)::accept);

            }

            this.playerService.resetPlayingStats(this.getCurrentEpisode());
            AudioPlayerService service = this.playerService;
            MediaSessionCompat session = service.mediaSession;
            if (session != null && !session.isActive()) {
                service.mediaSession.setActive(true);
            }

            // isServiceActive limits startForegroundService to one call until closePlayer clears
            // the flag.
            if (!service.isServiceActive) {
                service.startForegroundService(new Intent(service, AudioPlayerService.class));
                service.isServiceActive = true;
            }

            MediaNotificationManager nm = service.notificationManager;
            AudioPlayerService notificationService = nm.service;
            Object[] args = new Object[]{nm.isStarted};
            Logger2.debug("start notification:%b", args);
            // The notification is built from the controller's current metadata and state;
            // isStarted is set only once a notification exists, so a null notification is tried
            // again on the next call.
            if (!nm.isStarted) {
                nm.metadata = nm.mediaController.getMetadata();
                Logger2.debug("playback position:%s", nm.playbackState = nm.mediaController.getPlaybackState());
                Notification notification = nm.buildNotification();
                if (notification != null) {
                    nm.mediaController.registerCallback(nm.mediaCallback);
                    // The media action receiver is only registered up to API 32
                    if (Build.VERSION.SDK_INT <= 32) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.elrinix.app.podcast.media.pause");
                        filter.addAction("com.elrinix.app.podcast.media.play");
                        filter.addAction("com.elrinix.app.podcast.media.forward");
                        filter.addAction("com.elrinix.app.podcast.media.rewind");
                        filter.addAction("com.elrinix.app.podcast.media.stop");
                        if (Build.VERSION.SDK_INT >= 33) {
                            notificationService.registerReceiver(nm, filter, 4);
                        } else {
                            notificationService.registerReceiver(nm, filter);
                        }
                    }

                    notificationService.startForeground(412, notification, 2);
                    Logger2.debug("start foreground service success!");
                    nm.isStarted = true;
                }
            }
        } else {
            // Nulling the field lets the next playing call create a fresh interval.
            if (autoPlayCtrl != null) {
                RxDisposableUtils.dispose(autoPlayCtrl.subscription);
                autoPlayCtrl.subscription = null;
            }

        }
    }

    /**
     * Tears down in order: stops the player, empties the queue and the player's items, tells
     * session clients the playlist completed and deactivates the session. It then clears
     * isServiceActive so a later setPlaying restarts the foreground service, stops the
     * notification, disposes the interval and cancels the sleep timer.
     */
    public final void closePlayer() {
        Logger2.debug("audio player closed");
        this.currentPlayer.stop();
        // emptied first, so that the player's change of item marks no episode of the queue played
        this.queueItems.clear();
        this.currentPlayer.clearMediaItems();
        this.playerService.mediaSession.sendSessionEvent("playlist_completed", null);
        AudioPlayerService service = this.playerService;
        MediaSessionCompat mediaSession = service.mediaSession;
        if (mediaSession != null && mediaSession.isActive()) {
            service.mediaSession.setActive(false);
        }

        service.isServiceActive = false;
        service.notificationManager.stopNotification();
        PlayerProgressTask autoPlayCtrl = this.playerService.autoPlayController;
        if (autoPlayCtrl != null) {
            RxDisposableUtils.dispose(autoPlayCtrl.subscription);
            autoPlayCtrl.subscription = null;
        }

        this.playerService.cancelSleepTimer();
    }

    public final void setSmartSpeedEnabled(boolean smartEnabled) {
        Logger2.debug("enable smart speed = %b", smartEnabled);
        Player player = this.currentPlayer;
        // Silence skipping exists only on ExoPlayer; with any other player the call changes
        // nothing and no session event is sent.
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).setSkipSilenceEnabled(smartEnabled);

            Bundle bundle = new Bundle();
            bundle.putBoolean("enable", smartEnabled);
            this.playerService.mediaSession.sendSessionEvent("player_smart_speed_changed", bundle);
        }

    }

    /**
     * False for codes 4 and 1, which updatePlaybackState logs as ended and idle; buffering and
     * ready count as playable.
     */
    public final boolean hasPlayableState() {
        return this.currentPlayer.getPlaybackState() != 4 && this.currentPlayer.getPlaybackState() != 1;
    }

    public final ExoPlayer getExoPlayer() {
        return (ExoPlayer) lazyPlayer.getValue();
    }

    /**
     * Episode duration is held as a string of seconds: "1800" gives 1,800,000 ms. Multiplying by
     * 1000L keeps the result in long arithmetic; no episode, or a value that does not parse, gives
     * 0.
     */
    public final long getDurationMs() {
        Episode episode = this.getCurrentEpisode();
        if (episode != null) {
            int durationSeconds;
            try {
                durationSeconds = Integer.parseInt(episode.getDuration());
            } catch (Exception e) {
                Logger2.error("error: " + e);
                return 0L;
            }
            return durationSeconds * 1000L;
        }
        return 0L;
    }

    @Nullable
    public final Episode getCurrentEpisode() {
        PlaybackItem item = this.getCurrentQueueItem();
        return item != null ? item.episode : null;
    }

    /**
     * An empty queue or a window index at or past its size returns null instead of throwing.
     */
    @Nullable
    public final PlaybackItem getCurrentQueueItem() {
        int playingIndex = this.currentPlayer.getCurrentWindowIndex();
        ArrayList<PlaybackItem> items = this.queueItems;
        if (items.size() > 0 && items.size() > playingIndex) {
            return items.get(playingIndex);
        }
        return null;
    }

    /**
     * data.startIndex must be a valid index into data.mediaItems, or the first get throws. The
     * second argument is passed to setPlayWhenReady.
     */
    public final void loadPlaylist(@NonNull PlayingData data, boolean withShuffle) {
        this.playlistState.startIndex = data.startIndex;
        this.playlistState.mediaItems = data.mediaItems;
        this.playlistState.timelineItems = data.timelineItems;
        MediaItem startItem = (MediaItem) data.mediaItems.get(data.startIndex);
        Long savedPos = this.playbackPositions.get(startItem.mediaId);
        long pos = 0L;
        // A missing or negative saved position starts from 0: a saved -5 becomes 0, while a saved
        // 42000 is kept.
        long propPos = savedPos != null ? savedPos : 0L;
        if (propPos >= 0L) {
            pos = propPos;
        }

        Player player = this.currentPlayer;
        // A CastPlayer gets the timeline items and any other player the media items; both start at
        // the same index and position.
        if (player instanceof CastPlayer) {
            PlayingData state = this.playlistState;
            ((CastPlayer) player).setMediaItems(state.timelineItems, state.startIndex, pos);
        } else {
            player.setMediaItems(data.mediaItems, this.playlistState.startIndex, pos);
        }

        this.currentPlayer.setPlayWhenReady(withShuffle);
        this.currentPlayer.prepare();
        startItem = (MediaItem) data.mediaItems.get(this.playlistState.startIndex);
        AudioPlayerService service = this.playerService;
        // The cellular check runs after prepare and overrides playWhenReady, so a disallowed item
        // is prepared but waits while the session asks its clients for confirmation.
        if (!service.allowCellularStreaming(startItem)) {
            this.currentPlayer.setPlayWhenReady(false);
            service.mediaSession.sendSessionEvent("confirm_cellular_streaming", null);
        }

        String playerType = this.currentPlayer instanceof ExoPlayer ? "EXO" : "CAST";
        Logger2.debug(StringFormatter.concat("launch player ", playerType, ": data.size = %d, playing index = %d"),
                data.mediaItems.size(), data.startIndex);
        // Cleared so that a completion of the same episode in the new playlist is handled again.
        this.lastCompletedId = null;
        // The session queue is rebuilt from queueItems, not from data, and is set only when
        // non-empty, so an empty queue leaves the previous session queue in place.
        List<MediaSessionCompat.QueueItem> q = new ArrayList<>();
        Iterator<PlaybackItem> iterator = this.queueItems.iterator();

        while (iterator.hasNext()) {
            PlaybackItem it = iterator.next();
            q.add(new MediaSessionCompat.QueueItem(it.metadata.getDescription(), it.index));
        }

        if (q.size() > 0) {
            service.mediaSession.setQueue(q);
        }

    }

    /**
     * Null items are ignored. The completion task runs on the IO scheduler with results on the
     * main thread, and its subscription is added to the service's compositeDisposable.
     */
    public final void onPlayerItemCompleted(@Nullable PlaybackItem item) {
        if (item != null) {
            Episode e = item.episode;
            Logger2.debug(MiscUtils.concatQuad("on player completed item id = ", e.getId(), ", last id = ",
                    this.lastCompletedId));
            // Only an id that differs from the last handled one starts a task; the same id twice
            // in a row is dropped.
            if (!Intrinsics.areEqual(this.lastCompletedId, e.getId())) {
                Subscription sub = Observable.just(0).map(new DispatchingCallback(item, 4))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MultiTaskHandler(14)::accept, new MultiTaskHandler(13)::accept);
                this.playerService.compositeDisposable.add(sub);
                this.lastCompletedId = e.getId();
            }

        }
    }

    /**
     * The episode loader runs on the IO scheduler, and both its result and its error reach
     * callback on the main thread.
     */
    public final void prepareDataForPlaying(@NonNull String channelId, @NonNull String[] filterEpisodeIds,
            @NonNull ResultCallback2 callback) {
        Object[] args = new Object[]{channelId, Arrays.asList(filterEpisodeIds).toString()};
        Logger2.debug("prepareDataForPlaying: %s, ids = %s", args);
        Subscription sub = this.dataSubscription;
        if (sub != null) {
            sub.unsubscribe();
        }

        Observable req = Observable.just(0);
        Observable flowable = req.map(
                new DispatchingCallback(new EpisodeQueueLoader(filterEpisodeIds, this, 0, channelId), 1));

        this.dataSubscription = flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchingCallback(new SwitchCallback(0, this, callback), 2)::call_2,
                        new DispatchingCallback(callback, 3)::call_2);
    }

    /**
     * Moves back by millis, clamped at 0: at 5000 ms with millis 15000 it seeks to 0. Nothing
     * happens when the item is not seekable or its duration is not positive.
     */
    public final void seekBackward(int millis) {
        if (!this.currentPlayer.isCurrentMediaItemSeekable()) {
            Logger2.error("not able to seek in current playback");
            return;
        }
        long duration = this.currentPlayer.getDuration();
        if (duration > 0L) {
            long nextPos = this.currentPlayer.getCurrentPosition() - millis;
            if (nextPos < 0L) {
                nextPos = 0L;
            }
            this.currentPlayer.seekTo(nextPos);
        }
    }

    /**
     * Moves ahead by millis, clamped at the duration: at 55000 ms into a 60000 ms item, millis
     * 15000 seeks to 60000.
     */
    public final void seekForward(int millis) {
        if (!this.currentPlayer.isCurrentMediaItemSeekable()) {
            Logger2.error("not able to seek in current playback");
            return;
        }
        Player player = this.currentPlayer;
        if (player.getDuration() > 0L) {
            long nextPos = player.getCurrentPosition() + millis;
            if (nextPos > player.getDuration()) {
                nextPos = player.getDuration();
            }
            player.seekTo(nextPos);
        }
    }

    /**
     * With no current item the id is null and the lookup finds nothing; only a positive saved
     * position causes a seek.
     */
    public final void restorePlaybackPosition() {
        PlaybackItem item = this.getCurrentQueueItem();
        String id = item != null ? item.episode.getId() : null;
        Long savedPos = this.playbackPositions.get(id);
        long position = savedPos != null ? savedPos : 0L;
        if (position > 0L) {
            this.currentPlayer.seekTo(position);
        }
    }

    public final void setAutoPlayNext(int playMode) {
        // The flag pauses playback at the end of each item: modes -1 and 1 always, 2 only while the
        // service is not in the foreground, other modes (0) never
        boolean autoPlayNext;
        switch (playMode) {
            case -1:
            case 1:
                autoPlayNext = true;
                break;
            case 2:
                autoPlayNext = !this.playerService.isForeground;
                break;
            default:
                autoPlayNext = false;
                break;
        }

        Player player = this.currentPlayer;
        // Only an ExoPlayer takes the setting; any other player is left unchanged.
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).setPauseAtEndOfMediaItems(autoPlayNext);
        }

        Logger2.debug("set auto play next: " + autoPlayNext + ", " + playMode);
    }

    /**
     * The second argument is passed to setPlayWhenReady on the new player. Passing the current
     * player only re-adds the listener and returns without reloading.
     */
    public final void switchPlayer(@NonNull Player newPlayer, boolean withShuffle) {
        String v = newPlayer instanceof ExoPlayer ? "EXO PLAYER" : "CAST PLAYER";
        switchingPlayer = true;

        PlayerListener listener = this.playerListener;
        if (Intrinsics.areEqual(this.currentPlayer, newPlayer)) {
            Logger2.debug(StringFormatter.concat("switch to player: ", v, ", NO NEED"));
            this.currentPlayer.addListener(listener);
            return;
        }
        int index;
        long pos;
        // An ended or idle player has no position to keep, so index -1 skips saving and a sentinel
        // position is passed on.
        if (this.currentPlayer.getPlaybackState() == 4 || this.currentPlayer.getPlaybackState() == 1) {
            index = -1;
            pos = -9223372036854775807L;
        } else {
            index = this.currentPlayer.getCurrentWindowIndex();
            pos = this.currentPlayer.getCurrentPosition();
        }
        // Saving reads queueItems at the window index, so the queue must hold an entry at that
        // index.
        if (index >= 0) {
            String episodeId = this.queueItems.get(index).episode.getId();
            this.playbackPositions.put(episodeId, pos);
        }
        // The shared listener is detached before release so the old player's last events do not
        // reach it; the new player gets it next.
        this.currentPlayer.removeListener(listener);
        this.currentPlayer.stop();
        this.currentPlayer.release();
        this.currentPlayer = newPlayer;

        newPlayer.addListener(listener);
        Logger2.debug("switch to player: " + v + ", index = " + index + ", pos = " + pos);
        Player player = this.currentPlayer;
        PlayingData state = this.playlistState;
        // The new player is loaded from playlistState as set by the last loadPlaylist, starting at
        // its start index rather than the saved window index, at the saved position.
        if (player instanceof CastPlayer) {
            ((CastPlayer) player).setMediaItems(state.timelineItems, state.startIndex, pos);
        } else {
            player.setMediaItems(state.mediaItems, state.startIndex, pos);
        }

        this.currentPlayer.setPlayWhenReady(withShuffle);
        this.currentPlayer.prepare();
    }

    /**
     * Logs the state name, then builds the session state from the player's state, playing flag,
     * position, speed, buffered position, current item metadata and error, and hands it to the
     * service.
     */
    public final void updatePlaybackState() {
        int state = this.currentPlayer.getPlaybackState();
        Logger2.debug("update playback state %s",
                state == 1 ? "idle"
                        : state == 2 ? "buffering"
                        : state == 3 ? "ready"
                        : state == 4 ? "ended"
                        : "Unknown");
        Player p = this.currentPlayer;
        int playbackState = p.getPlaybackState();
        // whether it plays: a ready player shows as playing or paused by it
        boolean playingAd = p.isPlaying();
        long position = p.getCurrentPosition();
        float speed = p.getPlaybackParameters().speed;
        long bufferedPosition = p.getBufferedPosition();
        PlaybackItem item = this.getCurrentQueueItem();
        MediaMetadataCompat metadata = item != null ? item.metadata : null;

        PlaybackStateCompat.Builder builder = PlaybackStateUtil.buildPlaybackState(playbackState, playingAd, position,
                speed, bufferedPosition, metadata, p.getPlayerError());
        this.playerService.updatePlaybackState(builder);

    }

    /**
     * Republishes the current item's metadata with a corrected duration; without a current item
     * nothing happens.
     */
    public final void updateMediaMetadata() {
        PlaybackItem item = this.getCurrentQueueItem();
        MediaMetadataCompat metadata = item != null ? item.metadata : null;

        if (metadata != null) {
            Logger2.debug("player-listener-playing item changed: title = %s, position = %d, duration = %d",
                    metadata.getString("android.media.metadata.TITLE"),
                    this.currentPlayer.getCurrentPosition(),
                    this.currentPlayer.getDuration());
            long duration = metadata.getLong("android.media.metadata.DURATION");
            // The player's positive duration replaces the stored one, and a result that is still
            // not positive falls back to the episode's string seconds: stored 0 with a
            // non-positive player duration and "1800" gives 1,800,000 ms.
            if (duration != this.currentPlayer.getDuration() && this.currentPlayer.getDuration() > 0L) {
                duration = this.currentPlayer.getDuration();
            }

            if (duration <= 0L) {
                duration = this.getDurationMs();
            }

            MediaMetadataCompat updated = new MediaMetadataCompat.Builder(metadata)
                    .putLong("android.media.metadata.DURATION", duration).build();
            this.playerService.updateMetadata(updated);

        }
    }

}
