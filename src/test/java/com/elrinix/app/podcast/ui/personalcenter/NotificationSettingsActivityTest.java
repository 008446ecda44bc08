/*
 * Saves two podcasts and holds back every RxJava IO-scheduler task until the activity has been set
 * up and its looper idled. It then releases them and polls until the adapter lists both rows. Next
 * it presses all-on, one row's switch and all-off, checking after each that the per-podcast
 * booleans match. The IO hook is global to RxJava, so it is reset after the test.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.widget.SwitchButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import unnamed.PodcastDatabase;
import unnamed.Preferences;

/** New-episode notifications per podcast: the list shows the stored podcasts, and "all on/off" and each row store their switch. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @After
    public void resetSchedulers() {
        // Without this, the latch-gated scheduler would stay installed for later tests in the same
        // process.
        RxJavaHooks.reset();
    }

    private static void savePodcast(String id, String title) {
        Podcast podcast = new Podcast();
        podcast.setId(id);
        podcast.setTitle(title);
        PodcastDatabase.savePodcast(podcast, false);
    }

    private static boolean stored(String podcastId) {
        // false is the default, so a podcast whose switch was never stored counts as off.
        return Preferences.prefs.getBoolean("new_episode_notification_switch_" + podcastId, false);
    }

    @Test
    public void listsThePodcastsReadAfterLayoutAndStoresTheSwitches() throws Exception {
        savePodcast("101", "Acme Weekly");
        savePodcast("102", "Acme Video");
        // the database read ends only after the screen is laid out
        CountDownLatch laidOut = new CountDownLatch(1);
        // Each IO task gets its own new thread, which first waits for the latch. An interrupt
        // drops the task without running it.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(task -> new Thread(() -> {
            try {
                laidOut.await();
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }).start()));
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // Idling first runs all pending layout work, so the rows can arrive only after the screen
        // is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        laidOut.countDown();
        // Waits up to 10 000 ms of looper time in 50 ms steps, with real sleeps so the released IO
        // threads can finish. The assertion below reports a timeout.
        for (int waited = 0; screen.adapter.getItemCount() == 0 && waited < 10_000; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(2, screen.adapter.getItemCount());

        screen.binding.enableAllButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored("101") && stored("102"));
        // Child 0 is the first row on screen. Its tag holds the podcast id, so the check below
        // doesn't depend on row order.
        SwitchButton row = (SwitchButton) screen.binding.podcastList.getChildAt(0).findViewById(com.elrinix.app.generic.R.id.notification_switch);
        assertTrue(row.isChecked());
        row.performClick();
        // Asserted without idling, so the row's click has to store its switch synchronously, as
        // does disable-all below.
        assertFalse(stored((String) row.getTag()));

        screen.binding.disableAllButton.performClick();
        assertFalse(stored("101") || stored("102"));
    }
}
