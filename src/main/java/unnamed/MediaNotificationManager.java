/*
 * Builds and updates the media playback notification for AudioPlayerService, tied to the service's
 * current MediaSession through a MediaControllerCompat. The constructor binds the session and
 * creates the silent notification channel if it is absent. Up to API level 32 it also prepares one
 * broadcast PendingIntent per transport button; button presses come back through onMAMReceive,
 * which forwards them to the controller's transport controls. buildNotification reads the cached
 * playbackState and metadata fields to pick buttons, text, icon and priority, while
 * stopNotification detaches mediaCallback and drops foreground status. Calling updateSessionToken
 * after the service's token changes moves the controller and callback onto the new session.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.home.DispatchActivity;

/**
 * Keeps track of a notification and updates it for a given MediaSession.
 */
public final class MediaNotificationManager extends MAMBroadcastReceiver
{
    public final AudioPlayerService service;
    /**
     * Accent color for every built notification, fixed to dark gray in the constructor.
     */
    public final int color;
    public final NotificationManager notificationManager;
    /**
     * Rebuilt by updateSessionToken whenever the session token changes; its transport controls are
     * what the notification buttons drive.
     */
    public MediaControllerCompat mediaController;
    public MediaControllerCompat.TransportControls transportControls;
    /**
     * Cached values read by buildNotification; a null state shows the play button, and null
     * metadata falls back to a generic title and the default logo.
     */
    public PlaybackStateCompat playbackState;
    public MediaMetadataCompat metadata;
    public MediaSessionCompat.Token sessionToken;
    /**
     * When true, a newly built controller gets mediaCallback registered and buildNotification sets
     * priority and ongoing flags; stopNotification acts only while it is true and then clears it,
     * so repeated calls do nothing.
     */
    public boolean isStarted = false;

    /**
     * Broadcast intents for the notification buttons, created only up to API level 32; on later
     * versions they stay null and buildNotification adds no actions.
     */
    public PendingIntent playPendingIntent;
    public PendingIntent pausePendingIntent;
    public PendingIntent forwardPendingIntent;
    public PendingIntent rewindPendingIntent;
    public PendingIntent stopPendingIntent;

    /**
     * Registered on mediaController only while started, and unregistered before the controller is
     * replaced and when the notification stops.
     */
    public final MediaCallback mediaCallback = new MediaCallback(this);

    public MediaNotificationManager(final AudioPlayerService service) {

        this.service = service;
        // It reads only the service and controller fields, not notificationManager; isStarted is
        // still false here, so the new controller gets no callback yet.
        updateSessionToken();

        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        color = Color.DKGRAY;

        // Must match the channel ID used in buildNotification; the channel is created only when
        // absent, so the settings below apply only at first creation.
        String channelID = "elrinix_player_channel_id";
        if (notificationManager.getNotificationChannel(channelID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelID,"Podcast Player", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(false);
            // With lights, sound and vibration off, notifications on this channel post silently
            // despite default importance.
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.setDescription("Podcast Player");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Each button needs a broadcast aimed at this package; all share request code 100 but
        // differ by action, so they are separate PendingIntents, and FLAG_CANCEL_CURRENT replaces
        // any earlier one with the same action.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            String pkg = service.getPackageName();
            int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pausePendingIntent = PendingIntent.getBroadcast(service, 100,
                    new Intent("com.elrinix.app.podcast.media.pause").setPackage(pkg), flags);
            playPendingIntent = PendingIntent.getBroadcast(service, 100,
                    new Intent("com.elrinix.app.podcast.media.play").setPackage(pkg), flags);
            forwardPendingIntent = PendingIntent.getBroadcast(service, 100,
                    new Intent("com.elrinix.app.podcast.media.forward").setPackage(pkg), flags);
            rewindPendingIntent = PendingIntent.getBroadcast(service, 100,
                    new Intent("com.elrinix.app.podcast.media.rewind").setPackage(pkg), flags);
            stopPendingIntent = PendingIntent.getBroadcast(service, 100,
                    new Intent("com.elrinix.app.podcast.media.stop").setPackage(pkg), flags);
        }

        // Clear any notifications left over from before.
        notificationManager.cancelAll();
    }

    @Override
    public final void onMAMReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.logFormat("notification action %s", action);
        // A broadcast without an action can't match any case, and a switch on a null String would
        // throw NullPointerException.
        if (action == null) {
            return;
        }
        // Each button maps to one transport command on the current controller, so the session
        // performs the playback change.
        switch (action) {
            case "com.elrinix.app.podcast.media.pause":
                transportControls.pause();
                break;
            case "com.elrinix.app.podcast.media.play":
                transportControls.play();
                break;
            case "com.elrinix.app.podcast.media.stop":
                transportControls.stop();
                break;
            case "com.elrinix.app.podcast.media.forward":
                transportControls.fastForward();
                break;
            case "com.elrinix.app.podcast.media.rewind":
                transportControls.rewind();
                break;
            default:
                Logger2.error("unknown actions!");
        }
    }

    /**
     * Stops tracking the session and removes the foreground notification.
     */
    public final void stopNotification() {
        // Guard makes every call after the first a no-op until the flag is set again.
        if (isStarted) {
            isStarted = false;
            mediaController.unregisterCallback(mediaCallback);
            try {
                service.stopForeground(true);
                // The receiver is unregistered only on the versions where its button intents
                // exist.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    service.unregisterReceiver(this);
                }
            } catch (IllegalArgumentException ex) {
                // ignore if the receiver is not registered.
            }
        }
    }

    public final void updateSessionToken() {
        MediaSessionCompat.Token freshToken = service.getSessionToken();
        // Rebuilds only on first use or when the service hands out a different token; an equal
        // token keeps the current controller and its callback registration.
        if (sessionToken == null || !sessionToken.equals(freshToken)) {
            if (mediaController != null) {
                // The old controller drops the callback first; otherwise it would keep delivering
                // events from the replaced session.
                mediaController.unregisterCallback(mediaCallback);
            }
            sessionToken = freshToken;
            try {
                mediaController = new MediaControllerCompat(service, sessionToken);
                transportControls = mediaController.getTransportControls();
                // When already started, the callback moves to the new controller so state and
                // metadata updates keep arriving.
                if (isStarted) {
                    mediaController.registerCallback(mediaCallback);
                }
            } catch (Exception e) {
                // A failed controller construction is only logged; sessionToken already holds the
                // new token, so a later call with that same token won't try again.
                Logger2.error("error: %s", e);
            }
        }
    }

    public final Notification buildNotification() {
        Logger2.logFormat("create notification mMetadata=%s", metadata);

        // Same channel ID as the one the constructor creates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "elrinix_player_channel_id");

        // Attaching the session token links the notification to that media session.
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(sessionToken);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Actions are indexed in the order added: rewind 0, play/pause 1, forward 2, stop 3.
            builder.addAction(R.mipmap.ic_notification_rewind, "", rewindPendingIntent);

            final int icon;
            final PendingIntent intent;
            // Pause shows only for STATE_PLAYING; a null, paused, buffering or stopped state all
            // show play.
            if (playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                icon = R.mipmap.ic_notification_pause;
                intent = pausePendingIntent;
            } else {
                icon = R.mipmap.ic_notification_play;
                intent = playPendingIntent;
            }

            builder.addAction(new NotificationCompat.Action(icon, "", intent));
            builder.addAction(R.mipmap.ic_notification_forward, "", forwardPendingIntent);
            builder.addAction(R.mipmap.player_close, "", stopPendingIntent);

            // Compact view shows indexes 0, 1 and 2, that is rewind, play/pause and forward; stop
            // appears only in the expanded view.
            mediaStyle.setShowActionsInCompactView(0, 1, 2);
        }

        MediaDescriptionCompat description;
        Bitmap largeIcon;
        // With metadata, title, subtitle and large icon come from its description, and the icon
        // may be null; without it, a fixed title and the default logo are used.
        if (metadata != null) {
            description = metadata.getDescription();
            largeIcon = description.getIconBitmap();
            if (largeIcon == null) {
                Logger2.logDebug("large icon bitmap: null!!");
            }
            else {
                Logger2.logDebug("large icon bitmap: get it!");
            }
        }
        else {
            description = new MediaDescriptionCompat.Builder().setTitle("Podcast Player").build();
            largeIcon = BitmapFactory.decodeResource(service.getResources(), R.mipmap.default_widget_logo);
        }
        Logger2.logDebug("notification title: %s, subtitle = %s", description.getTitle(), description.getSubtitle());

        Logger2.logDebug("set media style on non-Android L device");
        builder.setStyle(mediaStyle);

        builder.setColor(color)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.mipmap.notification_icon_small)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle());

        // Tapping the notification opens DispatchActivity; CLEAR_TOP closes activities above an
        // existing instance of it.
        Intent intent = new Intent(service, DispatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Episode extras are added only when metadata exists; the episode ID comes from the media
        // ID key and its tag from the composer key.
        if (metadata != null) {
            intent.putExtra("action", "audio_player");
            intent.putExtra("episode_id", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            intent.putExtra("episode_id_tag", metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER));
            // DispatchActivity opens the episode's podcast under the player.
            Episode playing = service.player != null ? service.player.getCurrentEpisode() : null;
            if (playing != null) {
                intent.putExtra("podcast_id", playing.getPodcast_id());
                intent.putExtra("podcast_id_tag", playing.getPodcast_id_tag());
            }
        }
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with FLAG_CANCEL_CURRENT makes each build cancel the previous content
        // intent, so a tap carries the current episode's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent, flags);
        builder.setContentIntent(contentIntent);

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Only when started with a known state: playing gets max priority and is ongoing, so it
        // can't be swiped away, while any other state gets default priority and stays dismissible.
        if (playbackState != null && isStarted) {
            Logger2.logDebug("playback state = %d", playbackState.getState());
            if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
                        .setShowWhen(false)
                        .setOngoing(true);
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setShowWhen(false)
                        .setOngoing(false);
            }
        } else {
            // Without a state, or when not started, foreground status and its notification are
            // removed, yet a notification is still built and returned.
            service.stopForeground(true);
        }

        return builder.build();
    }
}
