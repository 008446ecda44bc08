/*
 * Relays media session callbacks into the static LiveData holders of PodcastPlaybackHelper, so
 * observers see playback state, metadata, named session events and loss of the session. Playback
 * state and metadata are posted as received. Recognized session events go to their own LiveData.
 * Unmatched events, including a null name, are posted whole as a SessionEvent on pendingLiveData.
 * A few updates use setValue, which LiveData requires on the main thread, while the rest use
 * postValue.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.EpisodeChapter;

public final class MediaControllerCallback extends MediaControllerCompat.Callback {
    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
        if (playbackState != null) {
            // The state name and the error message are logged for every non-null state.
            Logger2.debug("on  playback state changed: state = %s, error msg = %s", new Object[]{PlaybackStateUtil.stateName(playbackState), playbackState.getErrorMessage()});
        } else {
            Logger2.debug("state = null!!");
        }

        // states 0, 1 and 7 mean nothing is playing any more
        if (playbackState != null && playbackState.getState() == 0
                || playbackState != null && playbackState.getState() == 1
                || playbackState != null && playbackState.getState() == 7) {
            // In PlaybackStateCompat, 0, 1 and 7 are none, stopped and error. The episode is
            // cleared synchronously with setValue, so it takes effect before the loadingLiveData
            // post below is delivered.
            PodcastPlaybackHelper.episodeLiveData.setValue(PodcastPlaybackHelper.emptyMetadata);
        }

        // Posted on every call, including null.
        PodcastPlaybackHelper.loadingLiveData.postValue(playbackState);
    }

    @Override
    public final void onSessionReady() {
        Logger2.debug("session is ready");
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat metadata) {
        String eid;
        if (metadata != null) {
            // The key matches MediaMetadataCompat's media id key. The id is used only for logging,
            // while the whole metadata, null included, is posted.
            eid = metadata.getString("android.media.metadata.MEDIA_ID");
        } else {
            eid = null;
        }

        Logger2.debug("tracer: on metadata changed: eid = %s", new Object[]{eid});
        Logger2.debug("tracer: on metadata changed: %d", new Object[]{SystemClock.uptimeMillis()});
        PodcastPlaybackHelper.episodeLiveData.postValue(metadata);
    }

    @Override
    public final void onSessionEvent(String event, Bundle extras) {
        if (event != null) {
            // The switch dispatches on the event's hash, and each case confirms with equals. A
            // matching hash with different text breaks out to the generic post at the end.
            switch (event.hashCode()) {
                case -1405234072:
                    if (event.equals("player_smart_speed_changed")) {
                        // Missing extras post null, whereas a bundle without the enable key posts
                        // false.
                        PodcastPlaybackHelper.stateLiveData.postValue(extras != null ? Boolean.valueOf(extras.getBoolean("enable")) : null);
                        return;
                    }
                    break;
                case -861477807:
                    if (event.equals("player_volume_boost_changed")) {
                        PodcastPlaybackHelper.resultLiveData.postValue(extras != null ? Boolean.valueOf(extras.getBoolean("enable")) : null);
                        return;
                    }
                    break;
                case -493607636:
                    if (event.equals("playing_chapters_changed")) {
                        EpisodeChapter chapter = null;
                        if (extras != null) {
                            chapter = (EpisodeChapter) extras.getParcelable("episode_chapters");
                        }

                        Logger2.debug("tracer: chapters changed: episode id = %s", new Object[]{chapter != null ? chapter.getEpiId() : null});
                        // This uses setValue, so this event path must run on the main thread.
                        PodcastPlaybackHelper.queueLiveData.setValue(chapter);
                        return;
                    }
                    break;
                case 726276012:
                    if (event.equals("confirm_cellular_streaming")) {
                        // Cellular confirmation shares pendingLiveData with unmatched events, so
                        // observers distinguish them by the event name.
                        PodcastPlaybackHelper.pendingLiveData.postValue(new SessionEvent(event, extras));
                        return;
                    }
                    break;
                case 1387337510:
                    if (event.equals("player_progress_event")) {
                        // Any exception while unmarshalling the progress is logged and swallowed,
                        // leaving progressLiveData unchanged.
                        try {
                            ClassLoader classLoader = PlayerProgressEvent.class.getClassLoader();
                            // the parcelable needs the app's class loader to be unmarshalled
                            if (extras != null && extras.getClassLoader() == null) {
                                extras.setClassLoader(classLoader);
                                Logger2.info("classloader is null, so reset, is from = ".concat("on_session_event"));
                            }

                            PlayerProgressEvent progress = null;
                            if (extras != null) {
                                progress = (PlayerProgressEvent) extras.getParcelable("progress");
                            }

                            PodcastPlaybackHelper.progressLiveData.postValue(progress);
                            return;
                        } catch (Exception e) {
                            Logger2.info("player manger progress event error = " + e);
                            return;
                        }
                    }
                    break;
                case 1794254702:
                    if (event.equals("premium_episode_event")) {
                        Logger2.debug("premium episode id = " + (extras != null ? extras.getString("episode_id") : null));
                        // The episode id is read from extras twice, once for the log and once for
                        // the post.
                        PodcastPlaybackHelper.errorLiveData.postValue(extras != null ? extras.getString("episode_id") : null);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

        // Reached for a null event and for any name no case matched.
        PodcastPlaybackHelper.pendingLiveData.postValue(new SessionEvent(event, extras));
    }

    @Override
    public final void onSessionDestroyed() {
        super.onSessionDestroyed();
        // Clearing the controller makes readers such as SettingsItemClickListener skip sending
        // custom actions.
        PodcastPlaybackHelper.controllerLiveData.postValue(null);
        Logger2.info("session has been destroyed!!!!");
    }
}
