/*
 * Checks the download path end to end with a faked Wi-Fi network: two episodes of podcast 101 are
 * downloaded through each row's info sheet, and the test waits until the database marks both
 * finished. The saved file sizes must equal the lengths recorded in the database. Downloads is
 * then opened from the home screen's menu, its Downloaded tab must list both, and the first one is
 * played while the server's hit count for its media file is watched. onWifi shapes the
 * connectivity shadows and downloaded reads an episode's state from PodcastDatabase.
 */
package com.elrinix.app.podcast.ui.downloads;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static com.elrinix.app.podcast.testing.MainLooper.nextStartedActivity;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.next;
import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.MainLooper.runFor;
import static com.elrinix.app.podcast.ui.newhome.HomePageActivityTest.launchSignedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.lidroid.xutils.http.HttpHandler;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

import unnamed.DownloadedFragment;
import unnamed.PodcastDatabase;

/** Downloads: episodes downloaded from the episode sheet end in Downloaded and play from there. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /** The device on Wi-Fi: connected, unmetered. */
    private static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the older NetworkInfo view and the active network's capabilities are set, so a
        // check through either API sees a connected, unmetered, validated Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static boolean downloaded(String id) {
        Episode episode = PodcastDatabase.findEpisodeById(id);
        // False while the episode is not stored yet, as well as while its download has not reached
        // SUCCESS.
        return episode != null && episode.getState() == HttpHandler.State.SUCCESS;
    }

    @Test
    public void twoEpisodesDownloadedFromTheSheetAreListedAndPlayFromThere() throws Exception {
        onWifi();
        // The home screen is kept because Downloads is later opened from its menu.
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launchSignedIn(server, CategoryActivity.class)).setup().get();
        Intent intent = new Intent().putExtra("podcast_id", "101").putExtra("podcast_id_tag", "acme-weekly");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();
        // Waits up to 20 seconds for the podcast's three episodes; the first two rows are the ones
        // downloaded.
        runFor(20_000, () -> page.episodeListController.adapter.episodeIds.size() == 3);
        List<String> ids = page.episodeListController.adapter.episodeIds.subList(0, 2);
        for (int position = 0; position < 2; position++) {
            // findViewByPosition needs the row laid out; the two top rows are.
            page.binding.rvEpisodes.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_info_btn).performClick();
            // Idling after the tap lets the sheet show before getLatestDialog reads it, and idling
            // after the download tap lets that request be handled before the next row.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.download_menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        idleUntil(() -> downloaded(ids.get(0)) && downloaded(ids.get(1)), "the two downloads didn't end");
        for (String id : ids) {
            Episode episode = PodcastDatabase.findEpisodeById(id);
            // The file on disk must be as long as the length the database records, so a partly
            // written file fails.
            assertEquals(episode.getFileLength(), new File(episode.getFileSavePath()).length());
        }

        home.findViewById(R.id.downloads_menu).performClick();
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class, nextStartedActivity(home)).setup().get();
        DownloadedFragment tab = (DownloadedFragment) downloads.getSupportFragmentManager().findFragmentByTag("f0");
        // The tab's adapter is null until it has loaded, so both parts are waited for.
        idleUntil(() -> tab.adapter != null && tab.adapter.getItemCount() == 2, "Downloaded doesn't list the two");
        RecyclerView list = tab.requireView().findViewById(R.id.rv_downloaded);
        // played from its file: the server is asked for no media
        Episode first = (Episode) tab.adapter.episodes.get(0);
        // The server counts hits by path, so "media/" plus the last segment of the media URL is
        // the key for this episode's file.
        String media = "media/" + Uri.parse(first.getMedia_url()).getLastPathSegment();
        int asked = server.hits(media);
        list.getLayoutManager().findViewByPosition(0).performClick();
        next(downloads, AudioPlayerActivity.class);
        until(() -> isPlaying(first.getId()));
        // An unchanged count shows playback read the downloaded file and asked the server for no
        // media.
        assertEquals(asked, server.hits(media));
    }
}
