/*
 * Runs the app's push handling against FcmHost, which answers the FCM library's Play services
 * calls and records topic changes. Before each test, after the rules have set up, a user logs in
 * on the test server and the token pair goes into Preferences, so the app's calls are made as that
 * user. The tests check three things: the FCM token reaches the server after sign-in and again
 * when it changes; the followed topics end up matching the catalogue; and newEpisode pushes
 * notify, count, refresh episodes or unsubscribe.
 */
package com.elrinix.app.podcast.bgservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elrinix.app.podcast.testing.FcmHost;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.HomePageLoader;
import unnamed.PodcastDatabase;
import unnamed.Preferences;

/** Push with FCM played by the test host. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();
    @Rule
    public final FcmHost fcm = new FcmHost();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void aliceSignsIn() throws Exception {
        // Runs after every rule's before(), so FCM is already started when the tokens are stored.
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
    }

    private String serverToken() {
        List<Map<String, String>> devices = server.devicesOf("alice@acme.example");
        // Null while the server lists no device for the user; otherwise the token of the last
        // device it lists.
        return devices.isEmpty() ? null : devices.get(devices.size() - 1).get("device_token");
    }

    /** The catalogue is fetched as the home screen does; its podcasts' topics are then followed. */
    private void loadCatalogue() {
        // Loading the home page queues service starts that Robolectric records but does not run.
        new HomePageLoader(0).loadHomePage(app, true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Discards the other queued starts until the FcmSubscribeService one comes up.
        while (started.getComponent() == null || !FcmSubscribeService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The test runs the service itself: create, then one start command with flags 0 and start
        // id 1.
        Robolectric.buildService(FcmSubscribeService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void tokenReachesTheServerAfterSignInAndAgainWhenItChanges() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the server holds the host's token and the app has cleared its update flag.
        // Both are needed, since the upload can land before the flag is reset.
        FcmHost.until(() -> fcm.token().equals(serverToken()) && !Preferences.isNeedUpdateFcmToken());
        // Drains what the library queued, so the token change below is not mixed with work from
        // the first one.
        fcm.settle();

        fcm.newToken("changed-token");
        FcmHost.until(() -> "changed-token".equals(serverToken()));
    }

    @Test
    public void catalogueTopicsAreExactlyTheSubscribedOnes() {
        // Starts from a stored list "201," and a subscription to ent-201, neither of which is in
        // the catalogue.
        Preferences.putString("subscribed_podcast_ids", "201,");
        fcm.topics.add("ent-201");

        loadCatalogue();

        // Exact equality, so ent-201 must be dropped and ent-101 to ent-103 added; the stored list
        // is rewritten as each id followed by a comma.
        FcmHost.until(() -> fcm.topics.equals(Set.of("ent-101", "ent-102", "ent-103")));
        assertEquals("101,102,103,", Preferences.getString("subscribed_podcast_ids"));
    }

    @Test
    public void newEpisodePushesNotifyCountOrUnsubscribe() throws Exception {
        loadCatalogue();
        // Only podcast 101's switch is on.
        Preferences.putBoolean("new_episode_notification_switch_101", true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        fcm.deliver(Map.of("action", "newEpisode", "title", "Weekly 4", "podcast_id", "101", "podcast_id_tag", "acme-weekly"));
        // Podcast 101 with its switch on gives one notification and a count of 1.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, Preferences.prefs.getInt("count_new_episode_of_101", 0));
        assertNotNull("the podcast's episodes were refreshed", PodcastDatabase.findEpisodeById("1003"));

        fcm.deliver(Map.of("action", "newEpisode", "title", "Town hall", "podcast_id", "102", "podcast_id_tag", "town-hall"));
        // With 102's switch unset, the shown total stays at one, yet 102's counter still becomes
        // 1.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, Preferences.prefs.getInt("count_new_episode_of_102", 0));

        fcm.deliver(Map.of("action", "newEpisode", "title", "Gone", "podcast_id", "999", "podcast_id_tag", "gone"));
        // An id unknown to the catalogue leads the app to leave topic ent-999, and no podcast 999
        // is stored.
        FcmHost.until(() -> fcm.unsubscribed.contains("ent-999"));
        assertNull(PodcastDatabase.findPodcastById("999"));
    }
}
