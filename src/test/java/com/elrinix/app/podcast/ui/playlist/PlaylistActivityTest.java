/*
 * Drives the playlist screens as a signed-in user against the class-wide server. Each next
 * activity is built from the intent the previous one started. The first test makes Commute from
 * the episode sheet and adds podcast 101's three episodes, checking the order on screen and on the
 * server. It then moves the last episode to the top, deletes the new last one, and deletes the
 * playlist from the list's context menu. The second test creates two playlists of the same name
 * for different podcasts and checks that each edit screen shows only its own podcast. playlists()
 * reads the server's copy through its API, and the smaller helpers find and press rows.
 */
package com.elrinix.app.podcast.ui.playlist;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static com.elrinix.app.podcast.testing.MainLooper.nextStartedActivity;
import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static com.elrinix.app.podcast.ui.newhome.HomePageActivityTest.launchSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.google.gson.JsonElement;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PodcastDatabase;

/** A playlist of one's own: created from the episode sheet, filled, reordered, trimmed, deleted; the server's copy follows. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /** The episode sheet's Add to playlist for the page's row, opening the playlist picker. */
    private static SelectPlaylistActivity addToPlaylist(PodcastActivity page, int position) {
        // findViewByPosition returns null for rows not laid out, so the row must be on screen. Its
        // info button opens the episode sheet as a dialog.
        page.binding.rvEpisodes.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_info_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the sheet is the latest dialog. Its entry starts the picker, which is
        // built here from that started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_playlist_menu).performClick();
        return Robolectric.buildActivity(SelectPlaylistActivity.class, nextStartedActivity(page)).setup().get();
    }

    /** Alice's playlists as the server holds them: each name with its episodes' ids, in order. */
    private static Map<String, List<String>> playlists(String token) {
        // Keyed by name, so same-named playlists would collapse to the last one read. The first
        // test uses a unique name.
        Map<String, List<String>> lists = new HashMap<>();
        try {
            // A GET with the token. Each item of the playlists array has a name and an
            // episodesIdList of objects holding an id.
            for (JsonElement playlist : server.call("GET", "playlists", token, null).getAsJsonArray("playlists")) {
                List<String> episodes = new ArrayList<>();
                for (JsonElement episode : playlist.getAsJsonObject().getAsJsonArray("episodesIdList")) {
                    episodes.add(episode.getAsJsonObject().get("id").getAsString());
                }
                lists.put(playlist.getAsJsonObject().get("name").getAsString(), episodes);
            }
        } catch (IOException e) {
            // Wrapped as an assertion failure so the helper can be called from lambdas with no
            // checked exception to handle.
            throw new AssertionError(e);
        }
        return lists;
    }

    /**
     * Returns the first row with that name, or -1 when none matches, which the deletion check
     * below relies on.
     */
    private static int positionOf(List<PlayListObject> playlists, String name) {
        for (int i = 0; i < playlists.size(); i++) {
            if (name.equals(playlists.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Scrolling first brings the row into the layout, since findViewHolderForAdapterPosition
        // returns null for an unbound row.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void commuteCreatedFilledReorderedTrimmedAndDeletedOnTheServerToo() throws Exception {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launchSignedIn(server, CategoryActivity.class)).setup().get();
        // A separate login, only to get a token for reading the server's copy directly.
        String token = server.login("alice@acme.example", "alice1234", "ACME").accessToken;
        Intent podcast = new Intent().putExtra("podcast_id", "101").putExtra("podcast_id_tag", "acme-weekly");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, podcast).setup().get();
        // Waits until all three episodes are bound before rows 0 to 2 are used.
        runFor(20_000, () -> page.episodeListController.adapter.episodeIds.size() == 3);
        // Copied, so later adapter changes can't alter the expected order.
        List<String> ids = new ArrayList<>(page.episodeListController.adapter.episodeIds);

        // the first episode goes into a new playlist, made from the picker's +
        SelectPlaylistActivity picker = addToPlaylist(page, 0);
        // The picker's right button is the +.
        picker.titleBar.rightBtn.performClick();
        CreatePlaylistActivity create = Robolectric.buildActivity(CreatePlaylistActivity.class, nextStartedActivity(picker)).setup().get();
        create.binding.inputField.setText("Commute");
        create.titleBar.rightBtn.performClick();
        // Saving the new playlist also closes the picker, which has added the episode to it.
        idleUntil(picker::isFinishing, "the picker stayed open");
        // the other two are picked from the list
        for (int position = 1; position < 3; position++) {
            SelectPlaylistActivity next = addToPlaylist(page, position);
            // The picker loads its playlists asynchronously, so Commute's row is waited for before
            // it is tapped.
            idleUntil(() -> positionOf(next.adapter.items, "Commute") >= 0, "Commute isn't offered");
            tapRow(next.binding.recyclerView, positionOf(next.adapter.items, "Commute"));
            idleUntil(next::isFinishing, "the picker stayed open");
        }

        home.findViewById(R.id.playlists_menu).performClick();
        PlaylistListActivity lists = Robolectric.buildActivity(PlaylistListActivity.class, nextStartedActivity(home)).setup().get();
        idleUntil(() -> positionOf(lists.adapter.items, "Commute") >= 0, "Commute isn't listed");
        tapRow((RecyclerView) lists.binding.recyclerView, positionOf(lists.adapter.items, "Commute"));
        ActivityController<PlaylistActivity> opened = Robolectric.buildActivity(PlaylistActivity.class, nextStartedActivity(lists)).setup();
        PlaylistActivity playlist = opened.get();
        idleUntil(() -> playlist.episodes.size() == 3, "Commute doesn't hold the three");
        // The server must hold the three in the order they were added, the page's order.
        idleUntil(() -> ids.equals(playlists(token).get("Commute")), "the server's copy didn't follow");

        // edit: the last one moved to the top, then the (now) last one removed
        playlist.titleBar.rightBtn.performClick();
        ActivityController<EditPlaylistActivity> editing = Robolectric.buildActivity(EditPlaylistActivity.class, nextStartedActivity(playlist)).setup();
        EditPlaylistActivity edit = editing.get();
        idleUntil(() -> edit.playlistEpisodes.size() == 3, "the edit screen is empty");
        // Row 2, the last episode, is ticked, and the move button then reads Move to top.
        check(edit, 2);
        assertEquals(edit.getString(R.string.move_to_top), edit.binding.moveButton.getText().toString());
        edit.binding.moveButton.performClick();
        // After the move the order is ids 2, 0, 1, so position 2 now holds ids[1], the episode
        // deleted next.
        check(edit, 2);
        edit.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closes the edit screen and brings the playlist screen back through restart and resume
        // before the server is checked.
        editing.pause().stop().destroy();
        opened.pause().stop().restart().resume();
        // Expected server order: the moved episode, then ids[0]; ids[1] is gone.
        List<String> kept = List.of(ids.get(2), ids.get(0));
        idleUntil(() -> kept.equals(playlists(token).get("Commute")), "the server's copy didn't follow the edit");

        // deleted from the list (long press, Delete)
        int row = positionOf(lists.adapter.items, "Commute");
        // Delivers the context menu's Delete directly, with a RoboMenuItem whose id is the row's
        // position.
        lists.onContextItemSelected(new RoboMenuItem(row));
        idleUntil(() -> !playlists(token).containsKey("Commute"), "the server kept Commute");
        // The list must drop the row locally too, not only on the server.
        assertEquals(-1, positionOf(lists.adapter.items, "Commute"));
    }

    /** A new playlist made from the list's +, with the podcasts picked for it as the picker hands them back. */
    private static void create(PlaylistListActivity lists, String name, String... podcastIds) {
        lists.titleBar.rightBtn.performClick();
        CreatePlaylistActivity create = Robolectric.buildActivity(CreatePlaylistActivity.class, nextStartedActivity(lists)).setup().get();
        create.binding.inputField.setText(name);
        // Hands back the podcast picker's result directly: request code 0 and RESULT_OK with a
        // podcast_ids extra.
        shadowOf(create).callOnActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("podcast_ids", podcastIds));
        create.titleBar.rightBtn.performClick();
        idleUntil(create::isFinishing, "the create screen stayed open");
    }

    /** The podcast titles the playlist's edit screen (the rename button) shows for the list's row. */
    private static List<String> podcastsShownFor(PlaylistListActivity lists, PlayListObject row) {
        // The row object comes from this adapter, so indexOf finds it.
        tapRow((RecyclerView) lists.binding.recyclerView, lists.adapter.items.indexOf(row));
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class, nextStartedActivity(lists)).setup().get();
        // The second right button is the rename button, which opens CreatePlaylistActivity.
        playlist.titleBar.rightSecondBtn.performClick();
        CreatePlaylistActivity edit = Robolectric.buildActivity(CreatePlaylistActivity.class, nextStartedActivity(playlist)).setup().get();
        List<String> titles = new ArrayList<>();
        // One header child per podcast, each with a title view.
        for (int i = 0; i < edit.binding.headerLayout.getChildCount(); i++) {
            titles.add(((TextView) edit.binding.headerLayout.getChildAt(i).findViewById(R.id.tv_podcast_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aSecondPlaylistOfTheSameNameLeavesTheFirstOnesPodcastsAlone() throws Exception {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launchSignedIn(server, CategoryActivity.class)).setup().get();
        // the two podcasts' pages have been seen
        Robolectric.buildActivity(PodcastActivity.class, new Intent().putExtra("podcast_id", "101").putExtra("podcast_id_tag", "acme-weekly")).setup();
        Robolectric.buildActivity(PodcastActivity.class, new Intent().putExtra("podcast_id", "102").putExtra("podcast_id_tag", "town-hall")).setup();
        // Waits until both podcasts are stored locally before any playlist is made for them.
        idleUntil(() -> PodcastDatabase.findPodcastById("101") != null && PodcastDatabase.findPodcastById("102") != null,
                "the podcasts' pages didn't load");
        home.findViewById(R.id.playlists_menu).performClick();
        ActivityController<PlaylistListActivity> opened = Robolectric.buildActivity(PlaylistListActivity.class, nextStartedActivity(home)).setup();
        PlaylistListActivity lists = opened.get();
        create(lists, "Mornings", "101");
        // Same name, different podcast: the second create must not change the first.
        create(lists, "Mornings", "102");

        // Pausing and resuming the list before polling its adapter for both rows.
        opened.pause().resume();
        List<PlayListObject> mornings = new ArrayList<>();
        idleUntil(() -> {
            // Cleared on each poll, so matches from an earlier round don't pile up.
            mornings.clear();
            lists.adapter.items.stream().filter(p -> "Mornings".equals(p.getName())).forEach(mornings::add);
            return mornings.size() == 2;
        }, "the two Mornings aren't listed");
        // Sorted by id. The assertions below require the lower id to belong to the first playlist,
        // the one made for 101.
        mornings.sort(Comparator.comparingInt(PlayListObject::getId));
        assertEquals(List.of("Acme Weekly"), podcastsShownFor(lists, mornings.get(0)));
        assertEquals(List.of("Town Hall Video"), podcastsShownFor(lists, mornings.get(1)));
    }

    /** Ticks the edit screen's row. */
    private static void check(EditPlaylistActivity edit, int position) {
        RecyclerView list = edit.binding.recyclerView;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The tick target is the select-area container inside the row, not the row itself.
        row.findViewById(R.id.ll_select_area_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A zero count would mean the click didn't tick anything.
        assertFalse(edit.getCheckedCount() == 0);
    }
}
