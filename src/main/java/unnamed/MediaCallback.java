package unnamed;

import android.app.Notification;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Keeps the player notification in step with the media session: a new playback state or new
 * metadata rebuilds and reposts it (id 412, the foreground id); stopped and none states take it
 * down; a destroyed session makes the manager pick up the new session token.
 */
public final class MediaCallback extends MediaControllerCompat.Callback {
    public final MediaNotificationManager manager;

    public MediaCallback(MediaNotificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        manager.playbackState = state;
        Logger2.debug("notification: playback state changed: %s", PlaybackStateUtil.stateName(state));
        if (state != null && (state.getState() == PlaybackStateCompat.STATE_STOPPED
                || state.getState() == PlaybackStateCompat.STATE_NONE)) {
            manager.stopNotification();
            return;
        }
        repost();
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        manager.metadata = metadata;
        Logger2.debug("notification: metadata changed");
        repost();
    }

    @Override
    public void onSessionDestroyed() {
        super.onSessionDestroyed();
        Logger2.debug("notification: session destroyed, update token");
        manager.updateSessionToken();
    }

    private void repost() {
        if (!manager.isStarted) {
            return;
        }
        Notification notification = manager.buildNotification();
        if (notification != null) {
            manager.notificationManager.notify(412, notification);
        }
    }
}
