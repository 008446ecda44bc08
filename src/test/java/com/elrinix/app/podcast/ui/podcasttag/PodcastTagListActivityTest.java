/*
 * Drives the podcast page to its tag list under Robolectric. The test signs in on the
 * StandInServer and stores the tokens, opens podcast 101, taps the title bar's right button and
 * then the sheet's tags item. It takes the intent the page recorded and builds
 * PodcastTagListActivity from it. It then checks that three tag names arrive in a fixed order and
 * that the header shows the podcast's title.
 */
package com.elrinix.app.podcast.ui.podcasttag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;

import android.content.Intent;
import android.os.Looper;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PodcastTag;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Preferences;

/** A podcast by tag: the podcast page's "more" sheet opens the list of its tags. */
@RunWith(RobolectricTestRunner.class)
public class PodcastTagListActivityTest {
    /**
     * A class rule, so one server serves every test method in this class.
     */
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void podcastSheetOpensItsTags() throws Exception {
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        // Both tokens are stored before the activity is built, so the page's first requests
        // already carry them.
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        Intent podcast = new Intent(RuntimeEnvironment.getApplication(), PodcastActivity.class)
                .putExtra("podcast_id", "101").putExtra("podcast_id_tag", "acme-weekly");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, podcast).setup().get();
        // The sheet is opened only once page.podcast is set; the string is the failure message if
        // that never happens.
        idleUntil(() -> page.podcast != null, "the podcast page didn't load");

        page.binding.pdcTitleBar.rightBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tags_menu).performClick();
        // Lets the work posted by the click run on the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them. The test therefore
        // builds the next one itself from this intent, so the extras the page put in it reach the
        // tag list.
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(PodcastTagListActivity.class.getName(), open.getComponent().getClassName());

        PodcastTagListActivity tags = Robolectric.buildActivity(PodcastTagListActivity.class, open).setup().get();
        // The count is awaited first, since the adapter fills after the reply arrives; the names
        // are read only after that.
        idleUntil(() -> tags.tagsAdapter.getItemCount() == 3, "the three tags didn't come");
        List<String> names = new ArrayList<>();
        for (PodcastTag tag : tags.tagsAdapter.getData()) {
            names.add(tag.getName());
        }
        assertEquals(List.of("Announcements", "Finance", "Interviews"), names);
        // contentEquals is used because getText returns a CharSequence, not a String.
        idleUntil(() -> "Acme Weekly".contentEquals(tags.binding.header.title.getText()), "the header shows no title");
    }
}
