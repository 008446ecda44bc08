/*
 * Checks the podcast page against the class-rule server. A podcast with three episodes lists them
 * with a year-month-day publish date, offers Share, and stops asking for episode pages once
 * loaded. A podcast whose only stored episode id the server no longer knows shows its empty text
 * and also stops asking. A tap on an episode starts a screen only from the page it was tapped on,
 * not from another page built earlier. Requests are counted from logged lines, compared before and
 * after a further 3 000 ms of runFor.
 */
package com.elrinix.app.podcast.ui.home;

import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.MediaUtil2;

/** The podcast page: its episodes are fetched by id, listed with their dates, and the page stops asking. */
@RunWith(RobolectricTestRunner.class)
public class PodcastActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /**
     * Signs in on the server first, then builds the page from the podcast id and id tag extras.
     */
    private static PodcastActivity open(String email, String password, String company, String id, String idTag) throws Exception {
        server.signIn(email, password, company);
        Intent intent = new Intent().putExtra("podcast_id", id).putExtra("podcast_id_tag", idTag);
        return Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();
    }

    /** How often the page has asked for a page of episodes (episode/list) so far. */
    private static long episodeRequests() {
        // Counts entries under the Podcast log tag whose message starts with the episode-list
        // request prefix; ShadowLog keeps them for the current test.
        return ShadowLog.getLogsForTag("Podcast").stream().filter(log -> log.msg.startsWith("request episode list::")).count();
    }

    @Test
    public void listsTheEpisodesWithTheirDatesAndStopsAsking() throws Exception {
        PodcastActivity page = open("alice@acme.example", "alice1234", "ACME", "101", "acme-weekly");
        runFor(20_000, () -> page.episodeListController.adapter.episodeIds.size() == 3);
        assertEquals(3, page.episodeListController.adapter.episodeIds.size());
        // A count is taken once the list is loaded; with a condition that never holds, runFor then
        // runs its full 3 000 ms, and the count must not have grown.
        long asked = episodeRequests();
        runFor(3_000, () -> false);
        assertEquals(asked, episodeRequests());
        assertEquals(View.GONE, page.binding.tvNoEpisode.getVisibility());
        // Position 0 must be laid out, or findViewByPosition returns null.
        View row = page.binding.rvEpisodes.getLayoutManager().findViewByPosition(0);
        String date = ((TextView) row.findViewById(R.id.tv_episode_publishdate)).getText().toString();
        // The date must be a four-digit year, two-digit month and two-digit day joined by hyphens;
        // the date itself is the failure message.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Share is offered when Podcast.couldShare holds for this podcast and the episode taken
        // from the page's episode map.
        assertTrue("the episode sheet offers Share", Podcast.couldShare(page.podcast, page.allEpisodeMap.get("1003")));
    }

    @Test
    public void aPodcastWithNoEpisodesShowsItsEmptyTextAndStopsAsking() throws Exception {
        // an episode listed on an earlier visit and removed since: its id is still stored, the server knows it no more
        EpisodeIdV2WithTag removed = new EpisodeIdV2WithTag("2999", 1700000000L, 0L);
        removed.setPodcastId("202");
        removed.setPodcastIdTag("globex-careers");
        removed.setTagId("");
        // Saved to the database before the page opens, so the page finds this id stored.
        MediaUtil2.getDbUtils().save(removed);
        PodcastActivity page = open("carol@globex.example", "carol1234", "GLOBEX", "202", "globex-careers");
        // Waits for at least one request rather than for episodes, since none will come.
        runFor(20_000, () -> episodeRequests() > 0);
        long asked = episodeRequests();
        runFor(3_000, () -> false);
        assertEquals(asked, episodeRequests());
        assertEquals(View.VISIBLE, page.binding.tvNoEpisode.getVisibility());
        assertEquals(0, page.episodeListController.adapter.episodeIds.size());
    }

    @Test
    public void aTappedEpisodePlaysFromItsOwnPageOnly() throws Exception {
        // The page opened first, under another account, stays behind the second one.
        PodcastActivity behind = open("carol@globex.example", "carol1234", "GLOBEX", "201", "globex-insights");
        runFor(20_000, () -> behind.episodeListController.adapter.episodeIds.size() == 2);
        PodcastActivity front = open("alice@acme.example", "alice1234", "ACME", "101", "acme-weekly");
        runFor(20_000, () -> front.episodeListController.adapter.episodeIds.size() == 3);
        front.binding.rvEpisodes.getLayoutManager().findViewByPosition(0).performClick();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity below then
        // consumes it.
        runFor(10_000, () -> shadowOf(front).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(front).getNextStartedActivity());
        // The tap must start nothing from the page behind.
        assertNull(shadowOf(behind).getNextStartedActivity());
    }
}
