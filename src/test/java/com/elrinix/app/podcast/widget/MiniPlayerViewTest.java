/*
 * Checks the home page's mini player bar against what plays. Episodes are opened from a signed-in
 * MainActivity, while the bar is read from a separately built HomePageActivity. Its title must
 * follow the first episode and then the second. Tapping the bar must start AudioPlayerActivity,
 * and the episode that activity loads must be the one opened last.
 */
package com.elrinix.app.podcast.widget;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;

import android.view.View;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mini player bar on the home page: it follows the playing episode and opens it. */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerViewTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void followsThePlayingEpisodeAndOpensIt() throws Exception {
        // main is used only to open episodes; the bar being watched belongs to home.
        ActivityController<MainActivity> main = mainScreen(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View bar = home.findViewById(R.id.mini_player);
        TextView title = bar.findViewById(R.id.tv_mini_player_title);

        openEpisode(main, "1001");
        // Waits both for the bar to be shown and for the first episode's title.
        until(() -> bar.isShown() && "Welcome to Acme Weekly".contentEquals(title.getText()));
        openEpisode(main, "1003");
        // The title must change to the second episode without the bar being rebuilt.
        until(() -> "Interview with the CTO".contentEquals(title.getText()));

        bar.performClick();
        // next builds the activity that home started, expected to be an AudioPlayerActivity.
        AudioPlayerActivity player = next(home, AudioPlayerActivity.class).get();
        // 1003 is the later of the two episodes, so the player must open the current one, not the
        // first.
        until(() -> player.episode != null && "1003".equals(player.episode.getId()));
    }
}
