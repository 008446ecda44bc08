/*
 * Checks the category grid reached from a signed-in launch. It must load two categories, and a tap
 * on the first must start the channel list screen. The started intent is reused for two visits to
 * that list: the first fetches the category's podcasts and the second rereads what was stored.
 * Both visits must show the same two podcasts in order, no empty hint, and the new-episode count
 * put in preferences beforehand on the first card.
 */
package com.elrinix.app.podcast.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static com.elrinix.app.podcast.ui.newhome.HomePageActivityTest.launchSignedIn;
import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Preferences;

/** The category grid as the home screen: a category opens the list of its podcasts. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void categoryOpensItsPodcasts() throws Exception {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class,
                launchSignedIn(server, CategoryActivity.class)).setup().get();
        // Fails with the given message if the two categories never arrive.
        idleUntil(() -> categories.adapter.getItemCount() == 2, "the two categories didn't come");
        assertEquals("Company News", categories.adapter.getItem(0).getName());
        RecyclerView grid = (RecyclerView) categories.binding.rvCate;
        // findViewHolderForAdapterPosition returns null unless the grid has laid out that cell, so
        // the setup and idling above must come first.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent is captured once and reused to build each visit's screen.
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(ChannelsActivity.class.getName(), open.getComponent().getClassName());

        // as a push of Acme Weekly's new episodes stores it (FcmMsgService)
        Preferences.putInt("count_new_episode_of_101", 5);
        // The first visit fetches the category's podcasts; the second, within the poll interval,
        // reads what the first stored.
        for (int visit = 0; visit < 2; visit++) {
            // Each pass builds a new screen from the same intent rather than reusing the first.
            ChannelsActivity channels = Robolectric.buildActivity(ChannelsActivity.class, open).setup().get();
            // The loading bar going away marks the end of loading, whether from the fetch or from
            // the stored copy.
            idleUntil(() -> channels.binding.loadingBar.getVisibility() == View.GONE, "the category's podcasts didn't come");
            List<String> ids = new ArrayList<>();
            // The adapter holds plain objects; each is cast to Podcast for its id.
            for (Object podcast : channels.adapter.items) {
                ids.add(((Podcast) podcast).getId());
            }
            // Order matters: the first card must be the podcast whose count was stored.
            assertEquals(List.of("101", "102"), ids);
            assertEquals(View.GONE, channels.binding.emptyHint.getVisibility());
            TextView count = (TextView) channels.binding.channelsList
                    .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_position);
            assertEquals(View.VISIBLE, count.getVisibility());
            // Matches the 5 stored under the first podcast's key before the loop.
            assertEquals("5", count.getText().toString());
        }
    }
}
