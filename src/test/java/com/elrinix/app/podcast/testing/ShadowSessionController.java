/*
 * Sends a framework MediaController's callback registration, state reads and transport commands on
 * to the controller's real code, which reaches the session record that ShadowSessionService
 * builds. Each registration and command override first lets the parent shadow do its part, so
 * tests that inspect ShadowMediaController or ShadowTransportControls still see callbacks and
 * recorded commands. It then makes the real call through a reflector whose methods are marked
 * @Direct. Getters skip the parent entirely. The controller and its transport controls both end at
 * the same record, which holds the published state and the session callbacks.
 */
package com.elrinix.app.podcast.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.PendingIntent;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowTransportControls;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for the binder link of a framework MediaController to the system's session record
 * (ShadowSessionService), as on a device: callbacks are registered with the session and what the
 * controller reads comes from what the session published, through the framework's own code.
 * Robolectric's ShadowMediaController keeps both on the controller, set by tests alone.
 */
@Implements(MediaController.class)
public class ShadowSessionController extends ShadowMediaController {
    @RealObject
    private MediaController controller;

    /**
     * A new reflector over this controller is built on each call. Calls through it run
     * MediaController's own method body instead of coming back into this shadow, which would
     * otherwise call itself.
     */
    private Framework framework() {
        return reflector(Framework.class, controller);
    }

    @Implementation
    @Override
    protected void registerCallback(MediaController.Callback callback, Handler handler) {
        // The parent shadow keeps its own list of callbacks, so tests reading that list still see
        // this one. The real registration after it is what hands the callback to the session
        // record.
        super.registerCallback(callback, handler);
        framework().registerCallback(callback, handler);
    }

    @Implementation
    @Override
    protected void unregisterCallback(MediaController.Callback callback) {
        // Removes the callback from both places registration added it to, keeping the shadow's
        // list and the record's list in step.
        super.unregisterCallback(callback);
        framework().unregisterCallback(callback);
    }

    @Implementation
    @Override
    protected PlaybackState getPlaybackState() {
        // Read through the real controller, so the value is whatever the session last set. The
        // record answers null for it until the session publishes a state.
        return framework().getPlaybackState();
    }

    @Implementation
    @Override
    protected MediaMetadata getMetadata() {
        return framework().getMetadata();
    }

    @Implementation
    @Override
    protected Bundle getExtras() {
        return framework().getExtras();
    }

    @Implementation
    @Override
    protected PendingIntent getSessionActivity() {
        return framework().getSessionActivity();
    }

    @Implementation
    @Override
    protected int getRatingType() {
        // The record answers 0 for this primitive return until the session has published a rating
        // type, since it cannot return null here.
        return framework().getRatingType();
    }

    @ForType(MediaController.class)
    interface Framework {
        @Direct
        void registerCallback(MediaController.Callback callback, Handler handler);

        @Direct
        void unregisterCallback(MediaController.Callback callback);

        @Direct
        PlaybackState getPlaybackState();

        @Direct
        MediaMetadata getMetadata();

        @Direct
        Bundle getExtras();

        @Direct
        PendingIntent getSessionActivity();

        @Direct
        int getRatingType();
    }

    /**
     * Stands in for the controls' binder calls to the system's session record: each command is
     * still recorded by Robolectric's ShadowTransportControls and then sent to the session, as
     * on a device.
     */
    @Implements(MediaController.TransportControls.class)
    public static class Transport extends ShadowTransportControls {
        private Commands send() {
            return reflector(Commands.class, realTransportControls);
        }

        @Implementation
        @Override
        protected void play() {
            // Recorded first, so a test can read the last command from ShadowTransportControls.
            // The direct call then runs the real play, which reaches the record and becomes the
            // session callback's onPlay.
            super.play();
            send().play();
        }

        @Implementation
        @Override
        protected void pause() {
            super.pause();
            send().pause();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            send().stop();
        }

        @Implementation
        @Override
        protected void seekTo(long position) {
            super.seekTo(position);
            // The position passes through unchanged. The record hands it to the session callback's
            // onSeekTo after the caller's package, pid and uid.
            send().seekTo(position);
        }

        @Implementation
        @Override
        protected void skipToNext() {
            super.skipToNext();
            send().skipToNext();
        }

        @Implementation
        @Override
        protected void skipToPrevious() {
            super.skipToPrevious();
            send().skipToPrevious();
        }

        @Implementation
        @Override
        protected void skipToQueueItem(long id) {
            super.skipToQueueItem(id);
            // The record maps this command to the session callback's onSkipToTrack, because the
            // name differs between the two sides.
            send().skipToQueueItem(id);
        }

        @Implementation
        @Override
        protected void playFromSearch(String query, Bundle extras) {
            super.playFromSearch(query, extras);
            send().playFromSearch(query, extras);
        }

        @Implementation
        @Override
        protected void playFromUri(Uri uri, Bundle extras) {
            super.playFromUri(uri, extras);
            send().playFromUri(uri, extras);
        }

        @Implementation
        @Override
        protected void sendCustomAction(String action, Bundle args) {
            super.sendCustomAction(action, args);
            send().sendCustomAction(action, args);
        }

        @Implementation
        @Override
        protected void setRating(Rating rating) {
            super.setRating(rating);
            send().setRating(rating);
        }
    }

    @ForType(MediaController.TransportControls.class)
    interface Commands {
        @Direct
        void play();

        @Direct
        void pause();

        @Direct
        void stop();

        @Direct
        void seekTo(long position);

        @Direct
        void skipToNext();

        @Direct
        void skipToPrevious();

        @Direct
        void skipToQueueItem(long id);

        @Direct
        void playFromSearch(String query, Bundle extras);

        @Direct
        void playFromUri(Uri uri, Bundle extras);

        @Direct
        void sendCustomAction(String action, Bundle args);

        @Direct
        void setRating(Rating rating);
    }
}
