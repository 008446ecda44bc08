/*
 * Exercises PodcastCommentActivity from three starting points: the video player's menu sheet for
 * an episode, start called from a bare Activity with a podcast built in the test, and start with
 * an episode id and tag. open turns the intent that was started into a live activity and waits
 * until its list holds the expected number of comments; comment finds a listed comment by its
 * text. The last test repoints ApiClient after the list has loaded, so only the send fails, and
 * restores the base URL in a finally block.
 */
package com.elrinix.app.podcast.ui.comments;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static com.elrinix.app.podcast.testing.MainLooper.nextStartedActivity;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.PodcastDatabase;

/** The threaded comments: opened from the video player's sheet for an episode, for a podcast the device lacks, and a failed send. */
@RunWith(RobolectricTestRunner.class)
public class PodcastCommentActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    private static Podcast podcast(String id, String idTag) {
        // Only the id and id tag are set; every other field keeps the value a new Podcast has.
        Podcast podcast = new Podcast();
        podcast.setId(id);
        podcast.setId_tag(idTag);
        return podcast;
    }

    private static PodcastCommentActivity open(Intent intent, int comments) {
        // setup() creates, starts and resumes the activity; the wait then needs exactly this
        // count, so a count the server never reaches times out.
        PodcastCommentActivity screen = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        idleUntil(() -> screen.comments.size() == comments, "the comments aren't listed");
        return screen;
    }

    private static CommentV2 comment(PodcastCommentActivity screen, String content) {
        // The list holds plain Objects, so each one is cast; null when no comment has this
        // content, which the wait in the send test relies on.
        for (Object c : screen.comments) if (((CommentV2) c).getContent().equals(content)) return (CommentV2) c;
        return null;
    }

    @Test
    public void theVideoPlayersSheetOpensTheEpisodesComments() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server, "bob@acme.example", "bob12345");
        openEpisode(main, "1004");
        VPlayerActivityV2 video = next(main.get(), VPlayerActivityV2.class).get();
        // The menu is tapped only once the player has both its episode and its podcast.
        until(() -> video.episode != null && video.podcast != null);
        video.mBinding.ivMenu.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.comments_menu).performClick();
        // Picking Comments closes the sheet before the comments screen starts.
        assertFalse(sheet.isShowing());
        PodcastCommentActivity screen = open(nextStartedActivity(video), 1);
        // Episode 1004 has one seeded comment.
        assertEquals("The slides are on the intranet.", ((CommentV2) screen.comments.get(0)).getContent());
    }

    @Test
    public void aPodcastNotOnTheDeviceListsAndTakesItsComments() throws Exception {
        // signIn stores the tokens where the app reads them, and the token is kept to delete the
        // sent comment afterwards.
        String bob = server.signIn("bob@acme.example", "bob12345", "ACME").accessToken;
        // The case under test: podcast 101 is not in the device's database.
        assertNull(PodcastDatabase.getInstance().findPodcastById("101"));
        // A bare activity only serves as the context that start launches from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PodcastCommentActivity.start(from, podcast("101", "acme-weekly"), true, null, null);
        PodcastCommentActivity screen = open(nextStartedActivity(from), 1);
        screen.binding.etComments.setText("And one about the canteen?");
        screen.binding.btnSend.performClick();
        idleUntil(() -> comment(screen, "And one about the canteen?") != null, "the sent comment isn't listed");
        // Deleting the sent comment keeps podcast 101 at one comment, which the other tests in
        // this class expect when they open it.
        server.call("POST", "episodeComments/" + comment(screen, "And one about the canteen?").getId() + "/delete", bob, "empty=");
    }

    @Test
    public void ordinaryCommentersShowNoVipBadge() throws Exception {
        server.signIn("bob@acme.example", "bob12345", "ACME");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PodcastCommentActivity.start(from, podcast("101", "acme-weekly"), true, null, null);
        PodcastCommentActivity screen = open(nextStartedActivity(from), 1);
        RecyclerView list = screen.binding.swipeTarget;
        // The one comment is bound to a row, so the loop checks exactly one badge.
        assertEquals(1, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.iv_is_vip).getVisibility());
        }
    }

    @Test
    public void aSendThatFailsEnablesTheButtonAgain() throws Exception {
        server.signIn("bob@acme.example", "bob12345", "ACME");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PodcastCommentActivity.start(from, podcast("101", "acme-weekly"), false, "1001", "e1001");
        PodcastCommentActivity screen = open(nextStartedActivity(from), 1);
        ApiClient.setBaseUrl("http://127.0.0.1:9/api2/");
        try {
            screen.binding.etComments.setText("Nobody will read this");
            screen.binding.btnSend.performClick();
            // Right after the click the button is disabled while the send is in flight; the wait
            // then needs the failure to enable it again.
            assertFalse(screen.binding.btnSend.isEnabled());
            idleUntil(() -> screen.binding.btnSend.isEnabled(), "the send button stays disabled");
        } finally {
            // Restored in finally so later tests do not keep using the failing address.
            ApiClient.setBaseUrl("");
        }
    }
}
