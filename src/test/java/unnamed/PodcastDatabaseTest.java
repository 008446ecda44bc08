/*
 * Checks PodcastDatabase's stored episodes, download states and play positions. Episodes come from
 * a helper that fills the fields the queries use. The tests cover four cases: saving an episode
 * again keeps its download state, title search sorts newest first, each episode keeps one play
 * position, and containsAllEpisodes needs every id stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.lidroid.xutils.http.HttpHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The episodes, downloads and play positions kept on the device (through the xUtils stand-in's queries). */
@RunWith(RobolectricTestRunner.class)
public class PodcastDatabaseTest {
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /**
     * Every episode belongs to podcast 101 and is stamped with the current time as updateAt.
     */
    private static Episode episode(String id, String title, String publishTime) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setPodcast_id("101");
        episode.setTitle(title);
        episode.setPublish_time(publishTime);
        episode.setUpdateAt(System.currentTimeMillis());
        return episode;
    }

    @Test
    public void refreshingAnEpisodeKeepsItsDownloadState() throws Exception {
        Episode downloaded = episode("e1", "Old title", "2024-01-01");
        // Marks the first copy as fully downloaded.
        downloaded.setState(HttpHandler.State.SUCCESS);
        PodcastDatabase.saveOneEpisode(downloaded);

        // A second save with the same id and no state replaces the title but must keep SUCCESS.
        PodcastDatabase.saveOneEpisode(episode("e1", "New title", "2024-01-01"));

        Episode stored = PodcastDatabase.findEpisodeById("e1");
        assertEquals("New title", stored.getTitle());
        assertEquals(HttpHandler.State.SUCCESS, stored.getState());
    }

    @Test
    public void searchFindsTitlesNewestFirst() throws Exception {
        PodcastDatabase.saveEpisodes(Arrays.asList(episode("s1", "Safety basics", "2024-01-01"),
                episode("s2", "Town hall", "2024-02-01"), episode("s3", "Safety at night", "2024-03-01")));

        // Matches the two titles containing "Safety" and skips "Town hall".
        List<Episode> found = PodcastDatabase.searchEpisodes("Safety");

        assertEquals(2, found.size());
        // s3 (2024-03-01) comes before s1 (2024-01-01): newest publish_time first.
        assertEquals("s3", found.get(0).getId());
        assertEquals("s1", found.get(1).getId());
    }

    @Test
    public void onePlayPositionPerEpisode() {
        PodcastDatabase.savePlayPosition(1000L, "p1", "101");
        // A second save for p1 replaces 1000 with 5000 rather than adding a row.
        PodcastDatabase.savePlayPosition(5000L, "p1", "101");
        PodcastDatabase.savePlayPosition(0L, "p2", "101");

        assertEquals(5000L, PodcastDatabase.getPlayPosition("p1"));
        // A saved position of 0 reads back as -1, the same as no position.
        assertEquals(-1L, PodcastDatabase.getPlayPosition("p2"));
        // Only p1 is returned, so p2's zero position is not counted.
        assertEquals(1, PodcastDatabase.getPlayPositions(new String[] {"p1", "p2"}).size());
    }

    @Test
    public void freshEpisodesCountOnlyWhenEveryIdIsStored() throws Exception {
        PodcastDatabase.saveEpisodes(Arrays.asList(episode("f1", "One", "2024-01-01"), episode("f2", "Two", "2024-01-02")));

        assertTrue(PodcastDatabase.containsAllEpisodes(Arrays.asList("f1", "f2")));
        // f3 was never saved, so one missing id makes the result false.
        assertFalse(PodcastDatabase.containsAllEpisodes(Arrays.asList("f1", "f2", "f3")));
    }
}
