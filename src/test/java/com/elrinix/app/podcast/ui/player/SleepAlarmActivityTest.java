package com.elrinix.app.podcast.ui.player;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static com.elrinix.app.podcast.testing.SignedInUser.position;
import static com.elrinix.app.podcast.testing.SignedInUser.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sleep timer, from the audio player's sleep button. */
@RunWith(RobolectricTestRunner.class)
public class SleepAlarmActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void fiveMinutesPauseThePlayingEpisode() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        openEpisode(main, "1001");
        AudioPlayerActivity player = next(main.get(), AudioPlayerActivity.class).get();
        until(() -> isPlaying("1001"));
        player.binding.sleepAlarm.performClick();
        SleepAlarmActivity sleep = next(player, SleepAlarmActivity.class).get();

        long picked = System.currentTimeMillis();
        sleep.binding.timerList.performItemClick(null, 1, 1); // 5 minutes
        assertEquals("Playback stops in 5 min", sleep.binding.remainingTimeView.getText().toString());
        // The service's ticker checks every second whether the wall clock has passed the timer's end.
        // That clock is the JVM's (Robolectric moves only SystemClock), so once the service has
        // started the ticker the five minutes pass by bringing the end to now.
        until(() -> System.currentTimeMillis() - picked > 200);
        AudioPlayerService.sleepTimerStart = System.currentTimeMillis();
        until(() -> state() != PlaybackStateCompat.STATE_PLAYING);
        // paused, not played to the end (which leaves no state)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertTrue("paused before the episode's end", position() < 1900);
    }
}
