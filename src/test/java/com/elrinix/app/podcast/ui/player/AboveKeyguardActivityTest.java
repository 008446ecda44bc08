/*
 * Opens the main screen signed in, records 1007 as seen, starts it through PodcastPlaybackHelper
 * and waits until it plays. An application-wide ACTION_SCREEN_OFF broadcast must start
 * AboveKeyguardActivity. That activity must show the episode title, a pause icon and advancing
 * progress. Two clicks on play/pause then toggle playback, seen through the icon switching between
 * the two mipmaps.
 */
package com.elrinix.app.podcast.ui.player;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.hasSeen;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PodcastPlaybackHelper;

/** The lock-screen player. */
@RunWith(RobolectricTestRunner.class)
public class AboveKeyguardActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void opensWhenTheScreenGoesOffAndFollowsThePlayer() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        hasSeen("1007");
        PodcastPlaybackHelper.loadEpisodeWithIds(main.get(), "1007", "e1007", new String[]{"1007"}, false);
        until(() -> isPlaying("1007"));
        // Empties the started-activity queue, so the activity found after the broadcast is the one
        // it caused.
        shadowOf(App.instance).clearNextStartedActivities();

        App.instance.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AboveKeyguardActivity lock = next(App.instance, AboveKeyguardActivity.class).get();
        assertEquals("Ergonomics at your desk", lock.binding.titleView.getText().toString());
        // The pause icon while playing: the button shows the action a tap would take.
        assertEquals(R.mipmap.pause, icon(lock));
        until(() -> lock.binding.progressBar.getProgress() > 0);

        lock.binding.playPauseView.performClick();
        // Polled because the player's state reaches the view asynchronously.
        until(() -> icon(lock) == R.mipmap.play);
        lock.binding.playPauseView.performClick();
        until(() -> icon(lock) == R.mipmap.pause);
    }

    private static int icon(AboveKeyguardActivity lock) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by id, not by pixels.
        return shadowOf(lock.binding.playPauseView.getDrawable()).getCreatedFromResId();
    }
}
