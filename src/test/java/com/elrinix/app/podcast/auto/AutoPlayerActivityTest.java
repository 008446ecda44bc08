/*
 * Drives AutoPlayerActivity with a play-from-search intent whose query is "Quarterly", after
 * signing in and marking three episodes seen. One test expects the search to end with episode 1002
 * playing. The other pauses that playback through the session controller, sends the same activity
 * a bare intent, and checks that it stays paused. The server is shared by the class; the player
 * host is a fresh rule per test.
 */
package com.elrinix.app.podcast.auto;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.hasSeen;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.signIn;
import static com.elrinix.app.podcast.testing.SignedInUser.state;
import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PodcastPlaybackHelper;

/** Voice search in the car. */
@RunWith(RobolectricTestRunner.class)
public class AutoPlayerActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void voiceSearchPlaysTheEpisodeFound() throws Exception {
        signIn(server);
        // Both tests mark the same three ids before searching, and the query is expected to land
        // on the middle one, 1002.
        hasSeen("1001", "1002", "1003");
        Robolectric.buildActivity(AutoPlayerActivity.class,
                new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "Quarterly")).setup();
        // Playback starts after setup() returns, so the check polls instead of asserting at once.
        until(() -> isPlaying("1002"));
    }

    @Test
    public void anotherIntentAfterAPausedVoiceSearchLeavesTheEpisodePaused() throws Exception {
        signIn(server);
        hasSeen("1001", "1002", "1003");
        ActivityController<AutoPlayerActivity> auto = Robolectric.buildActivity(AutoPlayerActivity.class,
                new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "Quarterly")).setup();
        until(() -> isPlaying("1002"));
        // paused from the car's controls
        ((MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue()).getTransportControls().pause();
        until(() -> state() == PlaybackStateCompat.STATE_PAUSED);

        // An intent with no action and no query, delivered to the existing activity as a new
        // intent.
        auto.newIntent(new Intent());
        long sent = System.currentTimeMillis();
        // A negative check needs time to pass: at least a second of wall time, so any resume the
        // intent set off would show before the state is read.
        until(() -> System.currentTimeMillis() - sent > 1000);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }
}
