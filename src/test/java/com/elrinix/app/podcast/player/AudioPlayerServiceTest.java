/*
 * Exercises the background player through the app's own screens and broadcasts. Each test signs in
 * on the class's shared server with a fresh player host, starts an episode, and polls the playback
 * state. The first test closes the player while it plays and checks that a later episode still
 * starts. The second follows the notification's tap through DispatchActivity to the podcast and
 * player screens. The third counts stats reports for a listen split by a pause.
 */
package com.elrinix.app.podcast.player;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.hasSeen;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static com.elrinix.app.podcast.testing.SignedInUser.position;
import static com.elrinix.app.podcast.testing.SignedInUser.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.DispatchActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import unnamed.PodcastDatabase;
import unnamed.PodcastPlaybackHelper;

/**
 * The background player service: closing and playing again, the notification's tap; and
 * the listening it reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void closeThenPlayAgainPlays() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        // the last of 101's queue, closed while it plays
        hasSeen("1003", "1002", "1001");
        // The queue is 1003, 1002, 1001, so the playing episode 1001 is its last entry.
        PodcastPlaybackHelper.loadEpisodeWithIds(main.get(), "1001", "e1001", new String[]{"1003", "1002", "1001"}, false);
        until(() -> isPlaying("1001"));
        // setPackage keeps the broadcast to the app's own receivers.
        App.instance.sendBroadcast(new Intent("com.elrinix.app.generic.audioplayer.close").setPackage(App.instance.getPackageName()));
        // Any state but playing counts as closed here.
        until(() -> state() != PlaybackStateCompat.STATE_PLAYING);
        assertFalse("closing marked the queue's first episode played", PodcastDatabase.findEpisodeById("1003").is_played());

        // After a close, opening another episode must still start playback.
        openEpisode(main, "1002");
        until(() -> isPlaying("1002"));
    }

    @Test
    public void notificationTapReturnsToThePlayingEpisode() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        openEpisode(main, "1001");
        until(() -> isPlaying("1001"));
        long playedFrom = System.currentTimeMillis();
        // Plays about 800 ms so the position has moved before it is read.
        until(() -> System.currentTimeMillis() - playedFrom > 800);
        long before = position();
        List<Notification> shown = shadowOf((NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest notification's content intent, read from its PendingIntent without sending
        // it.
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();

        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, tap).setup().get();
        // The tap goes to the podcast screen first, carrying both the podcast id and its tag.
        Intent podcast = next(dispatch, PodcastActivity.class).getIntent();
        assertEquals("101", podcast.getStringExtra("podcast_id"));
        assertEquals("acme-weekly", podcast.getStringExtra("podcast_id_tag"));
        AudioPlayerActivity player = next(dispatch, AudioPlayerActivity.class).get();
        until(() -> player.episode != null && isPlaying("1001"));
        assertEquals("1001", player.episode.getId());
        // The position after the tap may not be below the one read before it.
        assertTrue("the tap played the episode from its start", position() >= before);
    }

    @Test
    public void listeningOverThreeSecondsIsReported() throws Exception {
        String stats = "users/androidEpisodeStatsV2";
        // The server is shared by the class, so the test counts only hits beyond those already
        // made.
        int reported = server.hits(stats);
        // bob, whose listening no other test reads; 1007 is the seed's 6-second tone
        ActivityController<MainActivity> main = mainScreen(server, "bob@acme.example", "bob12345");
        openEpisode(main, "1007");
        AudioPlayerActivity player = next(main.get(), AudioPlayerActivity.class).get();
        until(() -> isPlaying("1007"));
        long playedFrom = System.currentTimeMillis();
        until(() -> System.currentTimeMillis() - playedFrom > 1000);
        // a second's listening, too short to report, then the rest to the end
        player.binding.btPlayPause.performClick();
        until(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        player.binding.btPlayPause.performClick();
        until(() -> state() == PlaybackStateCompat.STATE_NONE);
        long ended = System.currentTimeMillis();
        // Gives the report a second to reach the server after playback ends.
        until(() -> System.currentTimeMillis() - ended > 1000);
        // Exactly one more hit, for the last 5 s; the first second's listening was not reported.
        assertEquals("the last 5 s were reported, the second before them not", reported + 1, server.hits(stats));
    }
}
