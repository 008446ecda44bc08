package com.elrinix.app.podcast.ui.comments;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CommentViewHolder;
import unnamed.Preferences;

/** The comments of an episode, opened from the player of episode 1001: listed, sent, replied to, deleted, blocked and liked. */
@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    /**
     * A class rule, so before() runs once for the class; it starts the static server only when
     * none is running, so every test class in the run shares one server and its data.
     */
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /** The comments screen as the player of episode 1001 opens it from its comment counter, once its first page is shown. */
    static CommentsActivity fromThePlayer(String email, String password) throws Exception {
        ActivityController<MainActivity> main = mainScreen(server, email, password);
        openEpisode(main, "1001");
        AudioPlayerActivity player = next(main.get(), AudioPlayerActivity.class).get();
        // The counter is checked and clicked only after the player has its episode.
        until(() -> player.episode != null);
        View counter = player.binding.layoutComment.rootLayout;
        assertEquals(View.VISIBLE, counter.getVisibility());
        counter.performClick();
        CommentsActivity screen = next(player, CommentsActivity.class).get();
        // A non-null commentResult marks the first page as received; without it the fail message
        // names what never came.
        idleUntil(() -> screen.commentResult != null, "no comments came");
        return screen;
    }

    /** The server's comments on episode 1001 (v1 list), by id. */
    static JsonObject onServer(String token, String id) throws Exception {
        // Lists up to 50 comments from offset 0; because the path already has a "?", call appends
        // the token with "&".
        for (JsonElement c : server.call("GET", "episodeComments?offset=0&limit=50&episode_id=1001&id_tag=e1001", token, "")
                .getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        // Null when the id is not among the comments this token gets back, which is how the admin
        // test shows a removed comment is gone.
        return null;
    }

    static void send(CommentsActivity screen, String text) {
        // The count is taken before the send, so the wait is for exactly one more entry: 2 listed
        // means waiting for 3.
        int before = screen.commentResult.getComments().size();
        screen.binding.etComment.setText(text);
        screen.binding.btnSend.performClick();
        idleUntil(() -> screen.commentResult.getComments().size() == before + 1, "the sent comment isn't listed");
    }

    static CommentViewHolder row(CommentsActivity screen, String content) {
        // Linear search by content; the first match wins, and a content not in the list runs
        // get(i) past the end and throws.
        int i = 0;
        while (!screen.commentAdapter.data.get(i).getContent().equals(content)) i++;
        screen.binding.rvComments.scrollToPosition(i);
        // The scroll only takes effect once the looper runs, and findViewHolderForAdapterPosition
        // gives null for a row not yet laid out, so the looper runs 200 ms with a condition that
        // never holds.
        runFor(200, () -> false);
        return (CommentViewHolder) screen.binding.rvComments.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void bobSendsTwoCommentsAndAReplyButNotABlankOne() throws Exception {
        CommentsActivity screen = fromThePlayer("bob@acme.example", "bob12345");
        String bob = Preferences.getString("access_token");
        // Episode 1001 starts with the two seeded comments.
        assertEquals(2, screen.commentAdapter.getItemCount());
        // Hits add up over the whole run on the shared server, so only the change is compared: two
        // real sends and one blank one must give created + 2.
        int created = server.hits("episodeComments/create");
        send(screen, "Looking forward to the next one");
        send(screen, "Could the next one be longer?");
        screen.binding.etComment.setText("   ");
        screen.binding.btnSend.performClick();
        // A blank send changes nothing to wait for, so a fixed second lets any request it might
        // make reach the server before counting.
        runFor(1_000, () -> false);
        assertEquals(created + 2, server.hits("episodeComments/create"));

        row(screen, "Great first episode!").commentLayer.performClick();
        assertTrue(screen.popupWindow.isShowing());
        // Reply mode targets the comment the menu was opened on, "Great first episode!", whose id
        // is 1, as the check on parent_comment below requires.
        screen.popupMenuView.findViewById(R.id.comment_reply).performClick();
        runFor(500, () -> false);
        send(screen, "Agreed");
        Comment reply = null;
        // The last comment with this content wins.
        for (Comment c : screen.commentResult.getComments()) if (c.getContent().equals("Agreed")) reply = c;
        assertEquals("1", onServer(bob, reply.getId()).getAsJsonObject("parent_comment").get("id").getAsString());
        // Deletes every comment by Bob except the seeded one with id 1, so the next test opening
        // 1001 again sees two comments; "empty=" only gives the form part after the token.
        for (Comment c : screen.commentResult.getComments()) {
            if (c.getUser_profile().getNickname().equals("Bob") && !c.getId().equals("1")) {
                server.call("POST", "episodeComments/" + c.getId() + "/delete", bob, "empty=");
            }
        }
    }

    @Test
    public void aliceAsAdminDeletesOneAndBlocksOne() throws Exception {
        // login, not signIn, leaves the stored session alone, so Alice's sign-in below is the
        // session the screen uses.
        String bob = server.login("bob@acme.example", "bob12345", "ACME").accessToken;
        // An empty parent_comment_id makes a top-level comment; each call appends its content.
        String form = "episode_id=1001&id_tag=e1001&parent_comment_id=&content=";
        String first = server.call("POST", "episodeComments/create", bob, form + "first").get("comment_id").getAsString();
        String second = server.call("POST", "episodeComments/create", bob, form + "second").get("comment_id").getAsString();
        // The screen now lists four comments: the two seeded plus first and second, hence the
        // waits for 3 and then 2.
        CommentsActivity screen = fromThePlayer("alice@acme.example", "alice1234");
        String alice = Preferences.getString("access_token");

        row(screen, "first").commentLayer.performClick();
        assertEquals(View.VISIBLE, screen.deleteMenuItem.getVisibility());
        screen.deleteMenuItem.performClick();
        idleUntil(() -> screen.commentAdapter.getItemCount() == 3, "the deleted comment is still listed");
        row(screen, "second").commentLayer.performClick();
        screen.blockMenuItem.performClick();
        idleUntil(() -> screen.commentAdapter.getItemCount() == 2, "the blocked comment is still listed");
        // Neither comment is in the list Alice's token gets from the server any more.
        assertNull(onServer(alice, first));
        assertNull(onServer(alice, second));
        // The blocked comment still exists on the server, so it is deleted to restore the seeded
        // state.
        server.call("POST", "episodeComments/" + second + "/delete", alice, "empty=");
    }

    @Test
    public void aLikeAndItsUndoReachTheServer() throws Exception {
        CommentsActivity screen = fromThePlayer("bob@acme.example", "bob12345");
        String bob = Preferences.getString("access_token");
        // The count is read from the server rather than assumed, since the shared server keeps
        // earlier likes: with 0 the waits are for 1 and then 0.
        int likes = onServer(bob, "2").get("like_count").getAsInt();
        row(screen, "Thanks Bob, more to come.").praiseLayer.performClick();
        idleUntil(() -> likes(bob) == likes + 1, "the like didn't reach the server");
        // While liked, the screen's comments collection holds id 2; after the undo it must not.
        assertTrue(screen.comments.contains("2"));
        row(screen, "Thanks Bob, more to come.").praiseLayer.performClick();
        idleUntil(() -> likes(bob) == likes, "the unlike didn't reach the server");
        assertFalse(screen.comments.contains("2"));
    }

    /**
     * idleUntil takes a condition that cannot throw checked exceptions, so a failing read becomes
     * an AssertionError.
     */
    private static int likes(String token) {
        try {
            return onServer(token, "2").get("like_count").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
