/*
 * Each test signs in with mainScreen against the class-wide server. It reaches playback either
 * through openEpisode or by loading an id list with PodcastPlaybackHelper. The first test checks
 * title, subtitle cue, chapter list and the like toggle. The second lets a three-episode queue
 * play through and reads the history. The third disallows cellular streaming and accepts the
 * prompt. Three static helpers flatten subtitle cues, row texts and episode ids into plain values
 * for assertEquals.
 */
package com.elrinix.app.podcast.ui.player;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.hasSeen;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeRepository;
import unnamed.PodcastPlaybackHelper;
import unnamed.Preferences;

/** The full audio player, opened as alice through the main screen's open-episode route. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void playsWithSubtitlesChaptersAndLike() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        openEpisode(main, "1001");
        AudioPlayerActivity player = next(main.get(), AudioPlayerActivity.class).get();
        // Both conditions: playback can start before the activity has loaded its episode object.
        until(() -> isPlaying("1001") && player.episode != null);
        assertEquals("Welcome to Acme Weekly", player.binding.tvEpiTitle.getText().toString());
        until(() -> !cues(player.binding.subtitleView).isEmpty());
        // Which cue is on screen depends on how far playback has got, so the joined text must
        // equal one of the two.
        assertTrue(List.of("Welcome to Acme Weekly.", "Here are this week's headlines.").contains(cues(player.binding.subtitleView)));

        player.binding.ivChapterMenu.performClick();
        // The dialog's view exists only once it is shown, hence the null check before counting
        // rows.
        until(() -> player.chaptersDialog.getView() != null && texts(player.chaptersDialog.getView()
                .findViewById(R.id.rvChaptersList), R.id.tvTitle).size() == 2);
        assertEquals(List.of("Introduction", "This week's headlines"),
                texts(player.chaptersDialog.getView().findViewById(R.id.rvChaptersList), R.id.tvTitle));

        // alice liked 1001 in the seed: the heart takes it back, on the server too
        player.binding.ivLikeMenu.performClick();
        // Polled until the fetched episode reports 0, since the toggle completes asynchronously.
        until(() -> EpisodeRepository.fetchEpisode("1001", "e1001").getEpisode().getIs_like() == 0);
        // and gives it again, as the seed has it for the other tests
        player.binding.ivLikeMenu.performClick();
        until(() -> EpisodeRepository.fetchEpisode("1001", "e1001").getEpisode().getIs_like() == 1);
    }

    @Test
    public void queueAdvancesAndHistoryListsEachPlayed() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        // as podcast 101's page lists its episodes, newest first, and passes them on
        hasSeen("1003", "1002", "1001");
        // The current id heads the list, so playback continues through 1002 and then 1001.
        PodcastPlaybackHelper.loadEpisodeWithIds(main.get(), "1003", "e1003", new String[]{"1003", "1002", "1001"}, false);
        // Each wait passes only once that episode plays, proving the queue advanced in list order.
        // The last wait sees 1001, the end of the queue, stop.
        until(() -> isPlaying("1003"));
        until(() -> isPlaying("1002"));
        until(() -> isPlaying("1001"));
        until(() -> !isPlaying("1001"));

        PlayHistoryActivity history = Robolectric.buildActivity(PlayHistoryActivity.class).setup().get();
        until(() -> ids(history.adapter.episodes).size() == 3);
        // Most recent first: 1001 played last, so it heads the history.
        assertEquals(List.of("1001", "1002", "1003"), ids(history.adapter.episodes));
    }

    @Test
    public void mobileDataAsksAndPlaysOnYesWithoutAChaptersButton() throws Exception {
        // With cellular streaming disallowed, the player must ask before playing.
        Preferences.putBoolean("allow_cellular_stream", false);
        ActivityController<MainActivity> main = mainScreen(server);
        // 1002 has no chapters
        openEpisode(main, "1002");
        AudioPlayerActivity player = next(main.get(), AudioPlayerActivity.class).get();
        // The latest dialog may be of another kind or not yet showing, so both are checked before
        // the cast below.
        until(() -> getLatestDialog() instanceof AlertDialog && getLatestDialog().isShowing());
        ((AlertDialog) getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> isPlaying("1002") && player.episode != null);
        // GONE, not INVISIBLE: with no chapters the button takes no space.
        assertEquals(View.GONE, player.binding.ivChapterMenu.getVisibility());
    }

    static String cues(SubtitleView view) {
        StringBuilder text = new StringBuilder();
        // SubtitleView keeps its cues in a private field, read here by reflection. The texts join
        // without separators, so two cues would read as one string.
        for (Cue cue : ReflectionHelpers.<List<Cue>>getField(view, "cues")) {
            text.append(cue.text);
        }
        return text.toString();
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view are missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static List<String> ids(List<Episode> episodes) {
        List<String> ids = new ArrayList<>();
        for (Episode episode : episodes) {
            ids.add(episode.getId());
        }
        return ids;
    }
}
