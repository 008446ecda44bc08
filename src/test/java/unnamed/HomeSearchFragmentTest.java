/*
 * Drives the search tab of MainActivity. openSearchTab waits until podcast 101 is in
 * PodcastDatabase, selects tab 2 and waits for its fragment. One test searches episodes with the
 * organization code stored and checks the titles and their order. The other searches podcasts,
 * taps follow buttons with tapFollow and waits with assertFollowing for the server's following
 * set. It checks the view model's followMap too, then restores the starting state.
 */
package unnamed;

import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Episode search, and follow and unfollow from the search tab's podcast results. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchFragmentTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /**
     * Looks the podcast up by id among the adapter's results and clicks that row's follow button.
     * If the id is absent it throws an AssertionError naming the podcast.
     */
    private static void tapFollow(HomeSearchFragment search, String podcastId) {
        List<Podcast> results = search.podcastAdapter.getData();
        for (int i = 0; i < results.size(); i++) {
            if (podcastId.equals(results.get(i).getId())) {
                search.podcastAdapter.getViewByPosition(i, R.id.iv_follow_btn).performClick();
                return;
            }
        }
        throw new AssertionError("podcast " + podcastId + " not among the results");
    }

    /**
     * The assertEquals after the wait reports both sets if they still differ when the wait ends.
     */
    private static void assertFollowing(Set<String> expected, String accessToken) {
        runFor(10_000, () -> expected.equals(server.following(accessToken)));
        assertEquals(expected, server.following(accessToken));
    }

    private static HomeSearchFragment openSearchTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab keeps the catalogue, with what the user follows, on the device first
        runFor(10_000, () -> PodcastDatabase.findPodcastById("101") != null);
        // Tab 2 is the search tab; its fragment is then found under the tag "f2".
        main.mBinding.tabMain.getTabAt(2).select();
        runFor(5_000, () -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        return (HomeSearchFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    @Test
    public void episodeSearchListsTheEpisodesOfTheOrganizationSignedInto() throws Exception {
        server.signIn("bob@acme.example", "bob12345", "ACME");
        // as the organization screen stores it at sign-in
        Preferences.putString("email_login_code", "ACME");
        HomeSearchFragment search = openSearchTab();
        // Index 1 selects episode results; the other test uses index 0 for podcasts.
        search.binding.searchTabs.setIndex(1);
        search.binding.searchInput.setText("hall");
        // Sends the keyboard's search action, the same path as pressing search on the soft
        // keyboard.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The adapter is read once the keyword has reached the view model.
        runFor(10_000, () -> "hall".equals(search.viewModel.episodeKeyword.getValue()));
        List<String> titles = new ArrayList<>();
        for (Episode episode : search.episodeAdapter.getData()) {
            titles.add(episode.getTitle());
        }
        // Both titles contain "hall" and must come in this order.
        assertEquals(List.of("Summer town hall", "Spring town hall"), titles);
    }

    @Test
    public void followingAndUnfollowingFromTheResultsChangeTheFollowingList() throws Exception {
        StandInServer.Tokens tokens = server.signIn("alice@acme.example", "alice1234", "ACME");
        // Starting state: only 101 is followed.
        assertEquals(Set.of("101"), server.following(tokens.accessToken));
        HomeSearchFragment search = openSearchTab();
        // Waits until followMap marks 101 with 1 before searching. Later, an unfollowed id has no
        // entry at all rather than a 0.
        runFor(5_000, () -> Integer.valueOf(1).equals(search.viewModel.followMap.getValue().get("101")));
        search.binding.searchTabs.setIndex(0);
        search.binding.searchInput.setText("Acme");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for "Acme" must give three podcasts before any button is tapped.
        runFor(10_000, () -> search.podcastAdapter.getData().size() == 3);

        tapFollow(search, "102");
        tapFollow(search, "101");
        // Following 102 and unfollowing 101 leaves only 102.
        assertFollowing(Set.of("102"), tokens.accessToken);
        assertEquals(Integer.valueOf(1), search.viewModel.followMap.getValue().get("102"));
        assertNull(search.viewModel.followMap.getValue().get("101"));
        // and back, leaving the server as the other tests expect it
        tapFollow(search, "101");
        tapFollow(search, "102");
        assertFollowing(Set.of("101"), tokens.accessToken);
    }
}
