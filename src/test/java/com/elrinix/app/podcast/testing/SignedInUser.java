package com.elrinix.app.podcast.testing;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import unnamed.EpisodeRepository;
import unnamed.PodcastPlaybackHelper;
import unnamed.Preferences;

/** What alice (or another user of Acme) does before each player job: signs in, lets the main screen settle, opens episodes. */
public final class SignedInUser {
    private SignedInUser() {
    }

    /** Alice's stored session, once the app's connection to its player service is up. */
    public static void signIn(StandInServer server) throws IOException {
        signIn(server, "alice@acme.example", "alice1234");
    }

    /** The stored session of a user of Acme, once the app's connection to its player service is up. */
    public static void signIn(StandInServer server, String email, String password) throws IOException {
        StandInServer.Tokens tokens = server.login(email, password, "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        until(() -> PodcastPlaybackHelper.controllerLiveData.getValue() != null);
    }

    /** The main screen of a signed-in alice, once its first idle is done. */
    public static ActivityController<MainActivity> mainScreen(StandInServer server) throws IOException {
        return mainScreen(server, "alice@acme.example", "alice1234");
    }

    /** The main screen of a signed-in user of Acme, once its first idle is done. */
    public static ActivityController<MainActivity> mainScreen(StandInServer server, String email, String password) throws IOException {
        signIn(server, email, password);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> !PodcastPlaybackHelper.initialized);
        return main;
    }

    /** Loads episodes of the seed as the screens that list them do, which keeps them on the device. */
    public static void hasSeen(String... ids) {
        for (String id : ids) {
            EpisodeRepository.fetchEpisode(id, "e" + id);
        }
    }

    /** Opens an episode of the seed (id_tag "e" + id) through the main screen's open-episode route. */
    public static void openEpisode(ActivityController<MainActivity> main, String id) {
        main.newIntent(new Intent(App.instance, MainActivity.class).putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", id).putExtra("episode_id_tag", "e" + id));
    }

    /** The episode the player service's session publishes, as the app's screens see it. */
    public static String playing() {
        MediaMetadataCompat metadata = (MediaMetadataCompat) PodcastPlaybackHelper.episodeLiveData.getValue();
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    public static int state() {
        PlaybackStateCompat state = (PlaybackStateCompat) PodcastPlaybackHelper.loadingLiveData.getValue();
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    public static boolean isPlaying(String id) {
        return id.equals(playing()) && state() == PlaybackStateCompat.STATE_PLAYING;
    }

    /** Where the episode is now, from the session's last playback state (which moves on only while it plays). */
    public static long position() {
        PlaybackStateCompat state = (PlaybackStateCompat) PodcastPlaybackHelper.loadingLiveData.getValue();
        long played = state.getState() == PlaybackStateCompat.STATE_PLAYING ? SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime() : 0;
        return state.getPosition() + (long) (played * state.getPlaybackSpeed());
    }
}
