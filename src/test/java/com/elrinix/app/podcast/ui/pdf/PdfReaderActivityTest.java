/*
 * Signs in through the server rule and launches MainActivity with redirect extras for episode
 * 1006. It then captures the activity that MainActivity starts and builds that PDF reader from the
 * captured intent. It waits until the reader's view reports pages. The server's hit count for the
 * PDF is read just before the reader is built, so the last check counts only the reader's own
 * downloads. A polling helper advances the main looper in 100 ms steps until a condition holds.
 */
package com.elrinix.app.podcast.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.PodcastDatabase;
import unnamed.Preferences;

/** Reading a PDF episode: MainActivity's open-episode route opens 1006 in the PDF reader, which downloads it once and shows its one page. */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {
    /**
     * A class rule, so one server serves every test in the class and its hit counters keep growing
     * across tests.
     */
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /** The device database lives as long as the test process: leave no episode behind for other tests' searches. */
    @After
    public void forgetTheEpisode() throws Exception {
        // JUnit runs this even after a failed assertion, so a failing run still removes the row.
        PodcastDatabase.db.deleteById(Episode.class, "1006");
    }

    /**
     * Polls done, advancing the looper clock by 100 ms per round. waited counts only looper time,
     * so the limit allows 200 rounds (waited 0 to 19 900) before failing with the given message.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long waited = 0; !done.getAsBoolean(); waited += 100) {
            assertTrue(what, waited < 20_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets work on other threads finish, since that work doesn't move with
            // the paused looper's clock.
            Thread.sleep(20);
        }
    }

    @Test
    public void openEpisodeRouteReadsThePdfOnce() throws Exception {
        // Storing both tokens where the app reads them makes its requests go out as the signed-in
        // user.
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        // setup() runs create through resume, so the open-episode route fires here and its started
        // activity is collected afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("redirect_to", "open-episode")
                .putExtra("episode_id", "1006").putExtra("episode_id_tag", "e1006")).setup().get();
        // A one-element array, because the lambda below can only capture effectively final locals
        // but must hand back the intent it finds.
        Intent[] next = new Intent[1];
        await("no screen opened", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PdfReaderActivity.class.getName(), next[0].getComponent().getClassName());

        String pdf = "media/fire-safety-handbook.pdf";
        // Read now rather than assumed zero, because earlier tests may already have fetched the
        // file.
        int downloads = server.hits(pdf);
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, next[0]).setup().get();
        await("the PDF never loaded", () -> reader.binding.pdfView.getPageCount() > 0);
        assertEquals(1, reader.binding.pdfView.getPageCount());
        // Exactly one more: for example 4 hits before means 5 after, so a second fetch fails the
        // test.
        assertEquals(downloads + 1, server.hits(pdf));
    }
}
