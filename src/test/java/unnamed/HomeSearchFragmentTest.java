package unnamed;

import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import com.elrinix.app.generic.R;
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

import java.util.List;
import java.util.Set;

/** Follow and unfollow from the search tab's podcast results (B5). */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchFragmentTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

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

    private static void assertFollowing(Set<String> expected, String accessToken) {
        runFor(10_000, () -> expected.equals(server.following(accessToken)));
        assertEquals(expected, server.following(accessToken));
    }

    @Test
    public void followingAndUnfollowingFromTheResultsChangeTheFollowingList() throws Exception {
        StandInServer.Tokens tokens = server.signIn("alice@acme.example", "alice1234", "ACME");
        assertEquals(Set.of("101"), server.following(tokens.accessToken));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab keeps the catalogue, with what the user follows, on the device first
        runFor(10_000, () -> PodcastDatabase.findPodcastById("101") != null);
        main.mBinding.tabMain.getTabAt(2).select();
        runFor(5_000, () -> main.getSupportFragmentManager().findFragmentByTag("f2") != null);
        HomeSearchFragment search = (HomeSearchFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        runFor(5_000, () -> Integer.valueOf(1).equals(search.viewModel.followMap.getValue().get("101")));
        search.binding.searchTabs.setIndex(0);
        search.binding.searchInput.setText("Acme");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runFor(10_000, () -> search.podcastAdapter.getData().size() == 3);

        tapFollow(search, "102");
        tapFollow(search, "101");
        assertFollowing(Set.of("102"), tokens.accessToken);
        assertEquals(Integer.valueOf(1), search.viewModel.followMap.getValue().get("102"));
        assertNull(search.viewModel.followMap.getValue().get("101"));
        // and back, leaving the server as the other tests expect it
        tapFollow(search, "101");
        tapFollow(search, "102");
        assertFollowing(Set.of("101"), tokens.accessToken);
    }
}
