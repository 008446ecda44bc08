/*
 * Covers two video players reached from a signed-in main screen. Opening 1004 lands in
 * VPlayerActivityV2, and a new intent for 1005 sent to that running activity must switch playback
 * and title. Loading a two-id list through PodcastPlaybackHelper starts VPlayerActivityV3, whose
 * pager starts on the requested episode's page. Swiping from 1004 to 1005 must leave 1004 stored
 * without its played-to-end mark.
 */
package com.elrinix.app.podcast.ui.player;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PodcastDatabase;
import unnamed.PodcastPlaybackHelper;

/** The video players: the service's player on screen, and the paged player over a list. */
@RunWith(RobolectricTestRunner.class)
public class VPlayerActivityV2Test {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void playsTheEpisodeOfANewIntent() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        openEpisode(main, "1004");
        // The controller is kept, not just the activity, so newIntent can later reach the same
        // instance.
        ActivityController<VPlayerActivityV2> video = next(main.get(), VPlayerActivityV2.class);
        // Also waits for the view to be attached to a player, so the new intent reaches a fully
        // set-up screen.
        until(() -> isPlaying("1004") && video.get().mBinding.playerView.getPlayer() != null);

        // Goes through onNewIntent on the running activity rather than a fresh launch.
        video.newIntent(new Intent().putExtra("episode_id", "1005").putExtra("episode_id_tag", "e1005"));
        until(() -> isPlaying("1005"));
        assertEquals("Summer town hall", video.get().mBinding.tvVpTitle.getText().toString());
    }

    @Test
    public void listOfVideosOpensThePagedPlayerAtTheEpisode() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        PodcastPlaybackHelper.loadEpisodeWithIds(main.get(), "1005", "e1005", new String[]{"1004", "1005"}, false);
        VPlayerActivityV3 pager = next(main.get(), VPlayerActivityV3.class).get();
        until(() -> pager.getViewModel().getPlayer().isPlaying());
        // Page 1 is 1005's index in the id list, the episode passed as current.
        assertEquals(1, pager.binding.viewPager.getCurrentItem());
    }

    @Test
    public void swipingToTheNextVideoLeavesTheOneBeforeItUnplayed() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        PodcastPlaybackHelper.loadEpisodeWithIds(main.get(), "1004", "e1004", new String[]{"1004", "1005"}, false);
        VPlayerActivityV3 pager = next(main.get(), VPlayerActivityV3.class).get();
        // The database check makes sure 1004's row exists before the swipe, so the final lookup
        // can't return null.
        until(() -> pager.getViewModel().getPlayer().isPlaying() && PodcastDatabase.findEpisodeById("1004") != null);

        pager.binding.viewPager.setCurrentItem(1);
        // Waits for the player to reach item 1 and play again, so the page change has reached the
        // player, not just the pager.
        until(() -> pager.getViewModel().getPlayer().getCurrentMediaItemIndex() == 1 && pager.getViewModel().getPlayer().isPlaying());
        assertEquals(1, pager.binding.viewPager.getCurrentItem());
        assertFalse("1004 marked as played to its end", PodcastDatabase.findEpisodeById("1004").isPlayedCompleted());
    }
}
