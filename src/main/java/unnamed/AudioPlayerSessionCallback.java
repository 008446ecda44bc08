/*
 * Turns media-session requests from controllers, media buttons, voice search and custom actions
 * into calls on the AudioPlayerService passed to the constructor. Most handlers read
 * service.player on each call and do nothing when it is null. Otherwise they call that
 * PlaybackManager, or cast its currentPlayer to an ExoPlayer BasePlayer to seek or change
 * playWhenReady. Queue requests end in service.playMediaIds, with the ids taken from extras, from
 * the browse menu cache or from a background search whose result reaches playSearchResults on the
 * main thread. The search and sleep-timer subscriptions are stored on the service, in
 * compositeDisposable and sleepTimerDisposable.
 */
package unnamed;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// MediaSession Callback: an Interface between mediaController and a MediaPlayer
public final class AudioPlayerSessionCallback extends MediaSessionCompat.Callback {
    /**
     * Shared by every handler; the callback keeps no playback state of its own and reads the
     * player, queue and settings fields from the service on each call.
     */
    public final AudioPlayerService service;

    public AudioPlayerSessionCallback(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public final void onCommand(String command, Bundle extras, ResultReceiver cb) {
        Logger2.debug("session callback: onCommand: command = %s, extras = %s", command, extras);
    }

    @Override
    public final boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        Logger2.debug("session callback: onMediaButtonEvent intent.getAction = %s,hasExtra = %b",
                mediaButtonEvent.getAction(), mediaButtonEvent.hasExtra(Intent.EXTRA_KEY_EVENT));

        if (mediaButtonEvent.getAction() == null) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
        String action = mediaButtonEvent.getAction();

        // 显现地点击或者耳机点击, 使用KeyEvent 确定事件类型
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {

            // Without a KeyEvent extra there is no key code to route, so the default
            // MediaSessionCompat handling decides.
            if (!mediaButtonEvent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                return super.onMediaButtonEvent(mediaButtonEvent);
            } else {
                KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                Logger2.debug("on media button event:key event=%s", keyEvent);

                // Only key-down events are handled here; key-up events and a null event go to the
                // default handling, so one press acts once.
                if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return super.onMediaButtonEvent(mediaButtonEvent);
                } else {
                    // Two key codes given as local numbers and checked beside the standard next
                    // and previous codes.
                    final int MEDIA_KEYCODE_FAST_FORWARD = 274;
                    final int MEDIA_KEYCODE_REWIND = 275;

                    Logger2.verbose("on media button event::keyEvent.getKeyCode() = %d", keyEvent.getKeyCode());

                    // Play, pause, play/pause and the headset hook all map to
                    // service.togglePlayPause; none of them forces play or pause on its own.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY
                            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE
                            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) {

                        service.togglePlayPause();
                        return true;

                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT ||
                            keyEvent.getKeyCode() == MEDIA_KEYCODE_FAST_FORWARD) {
                        // Next and fast forward seek forward within the episode by
                        // service.seekBackMs rather than changing episode; true is returned even
                        // with no player, so the key is consumed.
                        PlaybackManager playbackManager = service.player;
                        if (playbackManager != null) {
                            playbackManager.seekForward(service.seekBackMs);
                        }
                        return true;

                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS ||
                            keyEvent.getKeyCode() == MEDIA_KEYCODE_REWIND) {
                        // Previous and rewind seek backward by the same service.seekBackMs, again
                        // consuming the key whether or not a player exists.
                        PlaybackManager playbackManager = service.player;
                        if (playbackManager != null) {
                            playbackManager.seekBackward(service.seekBackMs);
                        }
                        return true;
                    }
                }
            }
        }
        // Any other action or key code falls through to the default handling.
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, Bundle extras) {
        Logger2.debug("session callback: on prepare from media id: media id = %s, extras = %s",
                mediaId, extras);

        // The request goes to playMediaIds like a play request, with a one-item id list.
        String[] mediaIds = new String[]{
                mediaId
        };
        service.playMediaIds(mediaId, mediaIds);
    }

    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
        // ids stays null unless the extras supply a list; the fallback below then uses just
        // mediaId.
        String[] ids = null;

        if (extras != null) {
            String parentId = extras.getString("parent_id");
            if (parentId != null) {
                // The MediaItemFactory is created on first use and kept on the service, so later
                // requests reuse its menu cache.
                MediaItemFactory queueState = service.queueState;
                if (queueState == null) {
                    queueState = new MediaItemFactory(service);
                    service.queueState = queueState;
                }
                // The cast assumes menuCache holds an ArrayMap from parent id to its child
                // MediaItems; an unknown parent or an empty child list leaves ids null.
                List<MediaBrowserCompat.MediaItem> topChildren =
                        (List<MediaBrowserCompat.MediaItem>) ((ArrayMap) queueState.menuCache.getValue()).get(parentId);
                if (topChildren != null && topChildren.size() > 0) {
                    // Example: children a, b, c under the parent give ids {a, b, c}, passed
                    // together with mediaId.
                    ids = new String[topChildren.size()];

                    for (int i = 0; i < topChildren.size(); i++) {
                        ids[i] = topChildren.get(i).getMediaId();
                    }
                }

                Logger2.debug("parent id = %s, idsArray = %s", parentId, Arrays.toString(ids));
            } else {
                // Without parent_id the caller may pass the list directly; episode_is_downloaded,
                // false when absent, is stored into service.isForeground.
                ids = extras.getStringArray("episode_ids");
                service.isForeground = extras.getBoolean("episode_is_downloaded", false);
                Logger2.debug("play from media id, episode ids = %s, downloaded playlist = %b",
                        Arrays.toString(ids), service.isForeground);
            }
        }

        // Covers null extras, an unknown or empty parent, and an absent episode_ids array.
        if (ids == null) {
            ids = new String[]{
                    mediaId
            };
        }
        Logger2.debug("play from media id = %s, ids = %s", mediaId, Arrays.toString(ids));
        service.playMediaIds(mediaId, ids);
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle extras) {
        Logger2.debug("session callback: on play from uri: uri = %s, extras = %s", uri, extras);
    }

    @Override
    public final void onPlay() {
        Logger2.debug("session callback:on play");
        service.play();
    }

    @Override
    public final void onSkipToQueueItem(long queueId) {
        Logger2.debug("in callback: on skip to queue item: %d", queueId);
        PlaybackManager playbackManager = service.player;
        if (playbackManager == null) {
            return;
        }
        Logger2.debug("skip to play item: " + queueId);
        // queueId is matched against each PlaybackItem.index, not against list position; the
        // position counted here is the window index used for the seek. Example: items whose index
        // fields are 5, 7, 9 with queueId 7 seek to window 1.
        Iterator iterator = playbackManager.queueItems.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            PlaybackItem item = (PlaybackItem) iterator.next();
            if (item.index != queueId) {
                index = nextIndex;
                continue;
            }
            // Resumes at the episode's saved position from playbackPositions, or at 0 when none is
            // stored.
            Long savedPosition = (Long) playbackManager.playbackPositions.get(item.episode.getId());
            long position = savedPosition != null ? savedPosition.longValue() : 0L;
            ((BasePlayer) playbackManager.currentPlayer).seekTo(index, position);
            // A paused player is started; either way the loop ends at the first match, and no
            // match leaves the player untouched.
            if (!playbackManager.currentPlayer.getPlayWhenReady()) {
                playbackManager.currentPlayer.setPlayWhenReady(true);
                return;
            }
            break;
        }
    }

    @Override
    public final void onPause() {
        Logger2.debug("session callback:on pause");
        PlaybackManager playbackManager = service.player;
        // hasPlayableState guards the cast and the call on currentPlayer; pausing only clears
        // playWhenReady and keeps the position and queue.
        if (playbackManager != null && playbackManager.hasPlayableState()) {
            ((BasePlayer) playbackManager.currentPlayer).setPlayWhenReady(false);
        }
    }

    @Override
    public final void onStop() {

        Logger2.debug("session callback: on stop");
        PlaybackManager playbackManager = service.player;
        if (playbackManager != null) {

            // Stop closes the player through the PlaybackManager; with no manager there is nothing
            // to stop.
            playbackManager.closePlayer();

        }
    }

    @Override
    public final void onSkipToNext() {
        Logger2.debug("in callback: on skip to next");
        PlaybackManager playbackManager = service.player;
        if (playbackManager != null && playbackManager.currentPlayer != null) {
            BasePlayer player = (BasePlayer) playbackManager.currentPlayer;

            Timeline timeline = player.getCurrentTimeline();
            int nextWindowIndex;
            // An empty timeline gives -1, the same value getNextWindowIndex returns when there is
            // no next window, and -1 leads to no seek.
            if (timeline.isEmpty()) {
                nextWindowIndex = -1;

            } else {
                int currentWindowIndex = player.getCurrentWindowIndex();

                // Repeat-one is treated as repeat-off when picking the next window.
                int repeatMode = player.getRepeatMode();
                // Example: on window 2 of 3 with repeat off and no shuffle there is no next
                // window, so -1 comes back and skip-next does nothing; with repeat all it wraps to
                // window 0.
                nextWindowIndex = timeline.getNextWindowIndex(
                        currentWindowIndex, repeatMode == 1 ? 0 : repeatMode, player.getShuffleModeEnabled());
            }
            if (nextWindowIndex != -1) {
                // When the next window is the current one, the seek stays on that window.
                if (nextWindowIndex == player.getCurrentWindowIndex()) {
                    // -9223372036854775807 is Long.MIN_VALUE + 1 (C.TIME_UNSET): both branches
                    // seek to the window's default position.
                    player.seekTo(player.getCurrentWindowIndex(), -9223372036854775807L);

                } else {
                    player.seekTo(nextWindowIndex, -9223372036854775807L);

                }
            }
        }
    }

    @Override
    public final void onSkipToPrevious() {
        Logger2.debug("in callback: on skip to previous");
        PlaybackManager playbackManager = service.player;
        if (playbackManager != null && playbackManager.currentPlayer != null) {
            BasePlayer player = (BasePlayer) playbackManager.currentPlayer;

            // Unlike skip-next, which computes the window itself, previous uses the player's own
            // seekToPreviousMediaItem.
            player.seekToPreviousMediaItem();
        }
    }

    @Override
    public final void onRewind() {
        // Rewind and fast forward use fixed steps of 10000 ms and 30000 ms. Media buttons and
        // custom actions use service.seekBackMs instead.
        if (service.player != null) {
            service.player.seekBackward(10000);
        }
    }

    /**
     * An empty query resumes playback, known words map to transport controls and any other
     * query starts a search.
     */
    @Override
    public final void onPlayFromSearch(String query, Bundle extras) {
        Logger2.debug("session callback: playFromSearch  query = %s,  extras1 = %s", query,
                extras != null ? extras.getString(SearchManager.QUERY) : null);

        if (TextUtils.isEmpty(query)) {
            // The state is read from the session controller, so it is the state last published to
            // the session; a missing state counts as STATE_NONE.
            PlaybackStateCompat state = service.mediaSession.getController().getPlaybackState();
            int currentState = state != null ? state.getState() : PlaybackStateCompat.STATE_NONE;

            Logger2.debug("in callback: playFromSearch: state = %d", currentState);
            // When nothing is paused or playing, the last play history is restored with argument
            // true; otherwise the loaded item resumes if the manager has a playable state.
            if (currentState != PlaybackStateCompat.STATE_PAUSED &&
                    currentState != PlaybackStateCompat.STATE_PLAYING) {
                service.restoreLastPlayHistory(true);
            } else {
                PlaybackManager playbackManager = service.player;
                if (playbackManager.hasPlayableState()) {
                    ((BasePlayer) playbackManager.currentPlayer).setPlayWhenReady(true);
                }
            }
        } else {
            // Query words are compared ignoring case; resume and play both end in service.play.
            if ("next".equalsIgnoreCase(query) || "next song".equalsIgnoreCase(query)) {
                onSkipToNext();

            } else if ("previous".equalsIgnoreCase(query) || "previous song".equalsIgnoreCase(query)) {
                onSkipToPrevious();

            } else if ("pause".equalsIgnoreCase(query) || "pause music".equalsIgnoreCase(query)) {
                PlaybackManager playbackManager = service.player;
                if (playbackManager != null && playbackManager.hasPlayableState()) {
                    ((BasePlayer) playbackManager.currentPlayer).setPlayWhenReady(false);
                }

            } else if ("resume".equalsIgnoreCase(query) || "resume music".equalsIgnoreCase(query)) {
                service.play();

            } else if ("play".equalsIgnoreCase(query) || "play music".equalsIgnoreCase(query)) {
                service.play();

            } else {
                // Any other text is searched off the main thread: the seed 0 only starts the
                // chain, BackgroundTask built with the query maps it on the io scheduler, and
                // playSearchResults receives the result on the main thread.
                Integer seed = 0;
                Subscription disposable = Observable.just(seed)
                        .map(new BackgroundTask(2, this, query))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::playSearchResults, new MultiTaskHandler(17)::accept);
                // The pending search subscription is added to service.compositeDisposable.
                service.compositeDisposable.add(disposable);
            }
        }
    }

    @Override
    public final void onFastForward() {
        if (service.player != null) {
            service.player.seekForward(30000);
        }
    }


    @Override
    public final void onSeekTo(long pos) {
        super.onSeekTo(pos);
        Logger2.debug("on seek to : %d", pos);

        PlaybackManager playbackManager = service.player;
        if (playbackManager != null && playbackManager.currentPlayer != null) {
            Logger2.debug("seek to = %d", pos);
            if (!((BasePlayer) playbackManager.currentPlayer).isCurrentMediaItemSeekable()) {
                Logger2.error("not able to seek in current playback");
                return;
            }
            if (((BasePlayer) playbackManager.currentPlayer).isCurrentMediaItemSeekable()) {
                ((BasePlayer) playbackManager.currentPlayer).seekTo(pos);
            }
        }
    }

    /**
     * Plays the episodes a voice search found, from the first one; no result leaves playback as
     * it is.
     */
    public final void playSearchResults(Object result) {
        // result is the value emitted by the search chain; the casts require a List of Episode.
        List episodes = (List) result;
        if (episodes == null || episodes.isEmpty()) {
            Logger2.debug("play from search: nothing found");
            return;
        }
        String[] ids = new String[episodes.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Episode) episodes.get(i)).getId();
        }
        // Passes the first found id as the media id together with the full list; for example,
        // episodes e1, e2 give ids {e1, e2} with media id e1.
        service.playMediaIds(ids[0], ids);
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        Logger2.debug("session callback:on custom action = %s, extras = %s", action, extras);

        // Actions are matched exactly; only the favorite action below is compared ignoring case.
        if ("com.elrinix.app.generic.audioplayer.playpause".equals(action)) {
            service.togglePlayPause();

        } else if ("com.elrinix.app.generic.audioplayer.seekback".equals(action)) {
            PlaybackManager playbackManager = service.player;
            if (playbackManager != null) {
                playbackManager.seekBackward(service.seekBackMs);
            }

        } else if ("com.elrinix.app.generic.audioplayer.seekforward".equals(action)) {
            PlaybackManager playbackManager = service.player;
            if (playbackManager != null) {
                playbackManager.seekForward(service.seekBackMs);
            }

        } else if ("com.elrinix.app.generic.audioplayer.speed.value".equals(action)) {
            // A missing speed key reads as 0; the value becomes the player's speed, so 1.5 plays
            // at one and a half times normal speed.
            float speed = extras.getFloat("speed");
            Logger2.debug("set speed = %f", speed);
            PlaybackManager playbackManager = service.player;
            if (playbackManager != null) {
                playbackManager.currentPlayer.setPlaybackParameters(new PlaybackParameters(speed));
            }

        } else if ("com.elrinix.app.generic.audioplayer.voiceboost".equals(action)) {
            boolean isBoost = extras.getBoolean("enable");
            if (service.player != null) {
                Logger2.debug("enable voice boost = %b", isBoost);
            }

        } else if ("com.elrinix.app.generic.audioplayer.smartspeed".equals(action)) {
            boolean isEnabled = extras.getBoolean("enable");
            PlaybackManager playbackManager = service.player;
            if (playbackManager != null) {
                playbackManager.setSmartSpeedEnabled(isEnabled);
            }

        } else if ("com.elrinix.app.generic.audioplayer.resumelasthistory".equals(action)) {
            // Unlike the empty voice search, this restores the last play history with argument
            // false.
            service.restoreLastPlayHistory(false);

        } else if ("com.elrinix.app.generic.audioplayer.set_autoplay".equals(action)) {
            // auto_play_next is 0 when absent and is passed to setAutoplay unchanged.
            int value = extras.getInt("auto_play_next", 0);

            service.setAutoplay(value);

        } else if ("com.elrinix.app.generic.audioplayer.sleep_player_timer".equals(action)) {
            int value = extras.getInt("value", 0);

            // A value of -1 sets autoplay mode -1; any other value reapplies the stored
            // service.autoPlayNextMode.
            if (value == -1) {
                service.setAutoplay(-1);
            } else {
                service.setAutoplay(service.autoPlayNextMode);
            }

            // A positive value is a count of minutes; zero and negative values, -1 included, take
            // the cancel branch.
            if (value > 0) {
                Context context = service.getApplicationContext();
                Logger2.debug("==setSleepClock==enter=");
                if (context != null) {
                    // sleepTimerStart holds the absolute end time, and the 1000L makes the product
                    // a long. Example: value 15 gives the current time plus 900000 ms.
                    AudioPlayerService.sleepTimerStart = System.currentTimeMillis() + value * 60 * 1000L;
                    Logger2.debug("==setSleepClock==minutes=" + value);
                    Logger2.tag("AudioPlayerService").info("sleep timer start");

                    // Called before sleepTimerDisposable is overwritten with the new subscription.
                    service.cancelSleepTimer();

                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    // Emits once a second on the main-thread scheduler; each tick is handled by a
                    // SubscribeAction built with the service.
                    service.sleepTimerDisposable = Observable.interval(1, TimeUnit.SECONDS, mainScheduler)
                            .flatMap(new SubscribeAction(service))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MultiTaskHandler(16)::accept, new MultiTaskHandler(8)::accept);
                }

            } else {
                Context context = service.getApplicationContext();
                Logger2.debug("==cancelSleepClock==enter=");
                if (context != null) {
                    AudioPlayerService.sleepTimerStart = 0L;
                    Logger2.debug("==cancelSleepClock==1111=");
                    service.cancelSleepTimer();
                }

            }

        } else if ("com.elrinix.app.generic.audioplayer.favorite".equalsIgnoreCase(action)) {
            // Toggling the favorite needs current metadata; without it nothing changes.
            if (service.currentMetadata != null) {
                RatingCompat rating = service.currentMetadata.getRating(MediaMetadataCompat.METADATA_KEY_RATING);
                // isLike is the state before the toggle, and newHeartRating(isLike == 0) stores
                // the opposite. Example: a hearted item, isLike 1, gets a heart rating of false.
                int isLike = rating != null && rating.hasHeart() ? 1 : 0;

                MediaMetadataCompat newMetadata = new MediaMetadataCompat.Builder(service.currentMetadata)
                        .putRating(MediaMetadataCompat.METADATA_KEY_RATING, RatingCompat.newHeartRating(isLike == 0))
                        .build();
                service.updateMetadata(newMetadata);

                // The playback state is rebuilt from the last published one with the new metadata,
                // so controllers see the changed rating while state, position, speed and buffered
                // position are carried over.
                PlaybackStateCompat playbackState = service.mediaSession.getController().getPlaybackState();
                if (playbackState != null) {
                    PlaybackStateCompat.Builder newState = PlaybackStateUtil.buildPlaybackState(playbackState.getState(),
                            ((BasePlayer) service.player.currentPlayer).isPlaying(), playbackState.getPosition(),
                            playbackState.getPlaybackSpeed(), playbackState.getBufferedPosition(),
                            newMetadata, null);
                    service.updatePlaybackState(newState);
                }

                // The current queue item takes the new metadata, and its episode is written
                // through EpisodeRepository.toggleLike, whose subscription goes into
                // service.compositeDisposable.
                PlaybackItem controlPlaybackItem = service.player.getCurrentQueueItem();
                if (controlPlaybackItem != null) {
                    controlPlaybackItem.metadata = newMetadata;
                    Episode episode = controlPlaybackItem.episode;
                    episode.setIs_like(isLike);
                    service.compositeDisposable.add(EpisodeRepository.toggleLike(
                            new EpisodeRepository(0), episode, null
                    ));
                }
            }
        }
    }
}
