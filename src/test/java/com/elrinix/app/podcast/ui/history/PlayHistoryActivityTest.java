/*
 * Checks the play-history screen from a signed-in launch onto the category home. A podcast page
 * loads its three episodes, and one episode is played until playback stops. Its row on that page
 * must then show the played mark and its duration. A second episode is played, and the history
 * screen opened from the home menu must list the second before the first, with the first marked
 * played. The class-rule server answers every request, and a fresh player-service host is made for
 * each test.
 */
package com.elrinix.app.podcast.ui.history;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.ui.newhome.HomePageActivityTest.launchSignedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Play history: the episodes played, newest first, the one played to its end with its played mark, as on its podcast page. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryActivityTest {
    /**
     * Static class rule: one server serves every test in this class.
     */
    @ClassRule
    public static final StandInServer server = new StandInServer();

    /**
     * Instance rule: each test gets its own player-service host.
     */
    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    private static void play(PodcastActivity page, String id) {
        // The row index comes from the adapter's id list, so the id must already be loaded.
        int row = page.episodeListController.adapter.episodeIds.indexOf(id);
        // findViewByPosition returns null for a row that isn't laid out, so the tapped row must be
        // on screen or this throws.
        page.binding.rvEpisodes.getLayoutManager().findViewByPosition(row).performClick();
        // The tap must start the audio player screen next; then the helper waits until that
        // episode is the one playing.
        next(page, AudioPlayerActivity.class);
        until(() -> isPlaying(id));
    }

    private static List<String> ids(List<Episode> episodes) {
        // Keeps the adapter's order, so comparing to a list checks order as well as contents.
        List<String> ids = new ArrayList<>();
        for (Episode episode : episodes) {
            ids.add(episode.getId());
        }
        return ids;
    }

    @Test
    public void twoPlayedListedNewestFirstWithTheirPlayedMark() throws Exception {
        // The home screen is built first and kept, because the history screen is later opened from
        // its menu.
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launchSignedIn(server, CategoryActivity.class)).setup().get();
        Intent podcast = new Intent().putExtra("podcast_id", "101").putExtra("podcast_id_tag", "acme-weekly");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, podcast).setup().get();
        // Rows are only tapped once all three episodes are in the adapter.
        until(() -> page.episodeListController.adapter.episodeIds.size() == 3);
        // the page's last episode, played to its end; then another
        play(page, "1001");
        // Waiting until this episode is no longer playing is how the test lets it run to its end.
        until(() -> !isPlaying("1001"));
        // the podcast page marks its row played too
        View row = page.binding.rvEpisodes.getLayoutManager().findViewByPosition(page.episodeListController.adapter.episodeIds.indexOf("1001"));
        TextView rowMark = row.findViewById(R.id.tv_played_completion);
        until(() -> rowMark.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.played), rowMark.getText().toString());
        assertEquals("00:02", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        // Played last, so the history must put it first.
        play(page, "1002");

        home.findViewById(R.id.playhistory_menu).performClick();
        PlayHistoryActivity history = next(home, PlayHistoryActivity.class).get();
        // Newest first: the second episode played leads, and the one played to its end follows.
        until(() -> ids(history.adapter.episodes).equals(List.of("1002", "1001")));
        // Position 1 is the episode that ran to its end.
        View ended = history.binding.recyclerView.getLayoutManager().findViewByPosition(1);
        TextView mark = ended.findViewById(R.id.tv_played_completion);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(history.getString(R.string.played), mark.getText().toString());
    }
}
