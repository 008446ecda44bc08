package com.elrinix.app.podcast.auto;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.hasSeen;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.signIn;

import android.app.SearchManager;
import android.content.Intent;
import android.provider.MediaStore;

import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Voice search in the car (job C4). */
@RunWith(RobolectricTestRunner.class)
public class AutoPlayerActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void voiceSearchPlaysTheEpisodeFound() throws Exception {
        signIn(server);
        hasSeen("1001", "1002", "1003");
        Robolectric.buildActivity(AutoPlayerActivity.class,
                new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "Quarterly")).setup();
        until(() -> isPlaying("1002"));
    }
}
