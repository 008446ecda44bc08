/*
 * Likes episode 1002 in the audio player opened from podcast 101's page, waits until the server
 * reports the like, then opens Favorites from the home screen's menu and expects 1002 first. The
 * like is undone in a finally block, and the test waits until the server shows it unliked, so the
 * shared server is back in its seeded state even when an assertion fails.
 */
package com.elrinix.app.podcast.ui.favorite;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.ui.newhome.HomePageActivityTest.launchSignedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elrinix.app.generic.R;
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

import unnamed.EpisodeRepository;

/** Favorites: an episode liked in the player comes first. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    private static boolean likedOnTheServer(String id) {
        // Asks the server rather than the screen; the id tag is "e" plus the id, so 1002 gives
        // "e1002", and is_like equal to 1 means liked.
        return EpisodeRepository.fetchEpisode(id, "e" + id).getEpisode().getIs_like() == 1;
    }

    @Test
    public void likedInThePlayerComesFirst() throws Exception {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launchSignedIn(server, CategoryActivity.class)).setup().get();
        Intent podcast = new Intent().putExtra("podcast_id", "101").putExtra("podcast_id_tag", "acme-weekly");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, podcast).setup().get();
        until(() -> page.episodeListController.adapter.episodeIds.size() == 3);
        // The row is found by id instead of being assumed, since the order comes from the server.
        int row = page.episodeListController.adapter.episodeIds.indexOf("1002");
        page.binding.rvEpisodes.getLayoutManager().findViewByPosition(row).performClick();
        AudioPlayerActivity player = next(page, AudioPlayerActivity.class).get();
        // The like is tapped only once playback has started and the player has its episode.
        until(() -> isPlaying("1002") && player.episode != null);
        player.binding.ivLikeMenu.performClick();
        // The try starts after the like is tapped, so the cleanup only undoes a like that was
        // sent.
        try {
            until(() -> likedOnTheServer("1002"));
            home.findViewById(R.id.like_menu).performClick();
            FavoriteActivity favorites = next(home, FavoriteActivity.class).get();
            until(() -> favorites.adapter != null && !favorites.adapter.episodes.isEmpty());
            assertEquals("1002", favorites.adapter.episodes.get(0).getId());
        } finally {
            player.binding.ivLikeMenu.performClick();
            // Waiting here keeps a later test from seeing 1002 still liked.
            until(() -> !likedOnTheServer("1002"));
        }
    }
}
