/*
 * Calls HomePodcastViewModel.followPodcast twice on a podcast that sits in the view model's home
 * items. After each call it checks the server's following set for the signed-in user and the
 * podcast's is_follow flag. The first call adds 102 next to the already followed 101 and sets the
 * flag to 1. The second call removes 102 and sets the flag back to 0.
 */
package unnamed;

import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static org.junit.Assert.assertEquals;

import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The home page's follow control (HomePageItemClickListener → HomePodcastViewModel.followPodcast). */
@RunWith(RobolectricTestRunner.class)
public class HomePodcastViewModelTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void followThenUnfollowOfAPodcastCardReachesTheServer() throws Exception {
        StandInServer.Tokens tokens = server.signIn("alice@acme.example", "alice1234", "ACME");
        Podcast townHall = new Podcast();
        townHall.setId("102");
        townHall.setId_tag("town-hall");
        HomePageItem card = new HomePageItem();
        card.setType(1);
        card.setPodcast(townHall);
        // A mutable copy, since List.of gives a list that can't be changed.
        List<HomePageItem> items = new ArrayList<>(List.of(card));
        HomePodcastViewModel viewModel = new HomePodcastViewModel(RuntimeEnvironment.getApplication());
        viewModel.homeItems.setValue(items);

        viewModel.followPodcast(townHall);
        // Waits for the size only; the exact set is asserted next, so a wrong addition still
        // fails.
        runFor(10_000, () -> server.following(tokens.accessToken).size() == 2);
        assertEquals(Set.of("101", "102"), server.following(tokens.accessToken));
        assertEquals(1, townHall.getIs_follow());
        // The same call again undoes the follow, because the podcast's is_follow is now 1.
        viewModel.followPodcast(townHall);
        runFor(10_000, () -> server.following(tokens.accessToken).size() == 1);
        assertEquals(Set.of("101"), server.following(tokens.accessToken));
        assertEquals(0, townHall.getIs_follow());
    }
}
