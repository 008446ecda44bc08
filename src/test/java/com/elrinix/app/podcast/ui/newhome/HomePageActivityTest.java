/*
 * Checks HomePageActivity when the home_screen string names it. The title bar's right button opens
 * an episode search declared in the manifest. The four drawer rows open following, favorites, play
 * history and settings. A stored new-episode count shows on its podcast card, and the follow
 * button sends a follow the server accepts. Before each test the launcher runs with a signed-in
 * session, and the home adapter must have items. Other test classes call launchSignedIn to reach
 * any home screen class.
 */
package com.elrinix.app.podcast.ui.newhome;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.testing.ProductResources;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.elrinix.app.podcast.ui.following.FollowingActivity;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.home.LauncherActivityTest;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;

import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;
import unnamed.HomePageAdapter;
import unnamed.HomePagePodcastItemBinding;
import unnamed.Preferences;

/** The home screen HomePageActivity when the home_screen resource names it: search, drawer rows, follow. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    private HomePageActivity home;

    /** Alice's session (ACME) as a sign-in stores it; the launcher leads on to the home screen named. */
    public static Intent launchSignedIn(StandInServer server, Class<?> homeScreen) throws Exception {
        // Set here too, since callers outside this class don't run its @Before.
        App.needValidateToken = true;
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        // Must be set before launch(), which reads the product resources to pick the next screen.
        ProductResources.set(R.string.home_screen, homeScreen.getName());
        Intent next = LauncherActivityTest.launch();
        // Fails if the launcher picked any other screen; otherwise the started intent is returned
        // for the caller to build.
        assertEquals(homeScreen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Before
    public void startFromTheLauncher() throws Exception {
        Intent next = launchSignedIn(server, HomePageActivity.class);
        // as a push of Acme Weekly's new episodes stores it (FcmMsgService)
        Preferences.putInt("count_new_episode_of_101", 5);
        home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        idleUntil(() -> home.adapter.getItemCount() > 0, "the home items didn't come");
    }

    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void searchButtonOpensTheEpisodeSearch() {
        home.binding.titleBar.rightBtn.performClick();
        Intent search = nextStarted();
        assertEquals(EpisodeSearchActivity.class.getName(), search.getComponent().getClassName());
        // resolveActivity returns null when no manifest entry matches the intent.
        assertNotNull("not declared in the manifest", home.getPackageManager().resolveActivity(search, 0));
        // Built as well, to show the search screen starts from that intent without throwing.
        Robolectric.buildActivity(EpisodeSearchActivity.class, search).setup();
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        // Parallel arrays: each row id pairs with the screen at the same index.
        int[] rows = {R.id.following_menu, R.id.like_menu, R.id.playhistory_menu, R.id.settings_menu};
        Class<?>[] screens = {FollowingActivity.class, FavoriteActivity.class, PlayHistoryActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            // Idles the main looper so the click's work runs before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    private View followButton(int position) {
        return home.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_follow_btn);
    }

    /** The card of a podcast, scrolled into view. */
    private int cardOf(String podcastId) {
        List<Object> items = home.adapter.items;
        int position = 0;
        // Skips items without a podcast; an id not in the list runs past the end and throws.
        while (((HomePageItem) items.get(position)).getPodcast() == null
                || !podcastId.equals(((HomePageItem) items.get(position)).getPodcast().getId())) {
            position++;
        }
        // Scrolled into view because findViewHolderForAdapterPosition returns null for positions
        // that aren't laid out.
        home.binding.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return position;
    }

    @Test
    public void storedNewEpisodeCountShowsOnItsCard() {
        TextView count = ((HomePagePodcastItemBinding) ((HomePageAdapter) home.binding.recyclerView
                .findViewHolderForAdapterPosition(cardOf("101"))).binding).countView;
        assertEquals(View.VISIBLE, count.getVisibility());
        // The 5 stored in the @Before step.
        assertEquals("5", count.getText().toString());
    }

    @Test
    public void followButtonSendsThePodcastsFollowRequest() throws Exception {
        List<Object> items = home.adapter.items;
        int position = cardOf("103");
        // The Follow label before the tap shows the podcast isn't followed yet.
        assertEquals(home.getString(R.string.follow), followButton(position).getContentDescription());
        try {
            followButton(position).performClick();
            // PodcastRepository.followPodcast marks a podcast's notifications once the server took
            // its follow (or unfollow) request; HomePodcastViewModel picks which of the two.
            idleUntil(() -> Preferences.prefs.contains("new_episode_notification_switch_103"), "the server didn't take the follow");
            // The key's presence only shows a reply came; its true value shows a follow, not an
            // unfollow, was sent.
            assertTrue("follow, not unfollow, was sent", Preferences.prefs.getBoolean("new_episode_notification_switch_103", false));
            // Copied into an effectively final local for the lambda.
            int followed = position;
            idleUntil(() -> home.getString(R.string.following).equals(followButton(followed).getContentDescription()), "the card didn't show Following");
        } finally {
            // Undoes the follow on the server, which the class rule shares across tests, so it
            // can't carry into a later test.
            ApiClient.getService().unfollowPdc("103", ((HomePageItem) items.get(position)).getPodcast().getId_tag()).execute();
        }
    }
}
