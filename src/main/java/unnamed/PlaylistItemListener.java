/*
 * Handles clicks and paging for the episode list in PlaylistFromHomeActivity. The adapter's data
 * holds episode ids, mapped to Episode objects through the list view model's idIndexMap. The info
 * button shows that episode's details, a row click starts playback with the whole list's ids as
 * the queue, and a load-more request asks the view model for more episodes.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.IDTagPair;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final PlaylistFromHomeActivity activity;

    public PlaylistItemListener(PlaylistFromHomeActivity playlistFromHomeActivity) {
        this.activity = playlistFromHomeActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int defaultIndex = PlaylistFromHomeActivity.DEFAULT_INDEX;
        // Only the info button is handled; clicks on other child views do nothing.
        if (view.getId() == R.id.iv_info_btn) {
            PlaylistFromHomeActivity playlistFromHomeActivity = this.activity;
            BaseQuickAdapter baseQuickAdapter2 = playlistFromHomeActivity.adapter;
            Podcast podcast = null;
            if (baseQuickAdapter2 != null) {
                String epi_id = (String) baseQuickAdapter2.getData().get(i);
                // episode is null when the id is missing from idIndexMap, and the podcast lookup
                // then gets a null id.
                Episode episode = (Episode) playlistFromHomeActivity.getListViewModel().idIndexMap.get(epi_id);
                // The details helper is created on first use and kept on the activity for later
                // clicks.
                if (playlistFromHomeActivity.playerAdapterHolder == null) {
                    playlistFromHomeActivity.playerAdapterHolder = new EpisodeParams(playlistFromHomeActivity);
                }
                // A failed podcast lookup is printed and the details are still shown, with podcast
                // left null.
                try {
                    PodcastDatabase instance = PodcastDatabase.getInstance();
                    String podcast_id = episode == null ? null : episode.getPodcast_id();
                    instance.getClass();
                    podcast = PodcastDatabase.findPodcastById(podcast_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EpisodeParams episodeParams = playlistFromHomeActivity.playerAdapterHolder;
                if (episodeParams != null) {
                    episodeParams.podcast = podcast;
                }
                if (episodeParams != null) {
                    episodeParams.show(episode);
                }
            } else {
                // A null adapter is reported through Intrinsics.throwUninitializedPropertyAccessException, and the throw null after it ends the
                // method either way.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PlaylistFromHomeActivity playlistFromHomeActivity = this.activity;
        BaseQuickAdapter baseQuickAdapter2 = playlistFromHomeActivity.adapter;
        if (baseQuickAdapter2 != null) {
            String epi_id = (String) baseQuickAdapter2.getData().get(i);
            MediaBrowserCompat mediaBrowser = PodcastPlaybackHelper.mediaBrowser;
            // getClass() acts as a null check here and throws if the id is null.
            epi_id.getClass();
            Episode episode = (Episode) playlistFromHomeActivity.getListViewModel().idIndexMap.get(epi_id);
            String id_tag = episode != null ? episode.getId_tag() : null;
            // The queue holds the ids of all idTagPairs in order; it stays null when the view
            // model has no list.
            ArrayList<IDTagPair> arrayList = playlistFromHomeActivity.getListViewModel().idTagPairs;
            String[] strArr = null;
            if (arrayList != null) {
                strArr = new String[arrayList.size()];
                // Every slot is overwritten by the loop below, since the array matches the list's
                // size.
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    strArr[i2] = "";
                }
                int i3 = 0;
                for (IDTagPair iDTagPair : arrayList) {
                    String id_tag2 = iDTagPair.getId();
                    id_tag2.getClass();
                    strArr[i3] = id_tag2;
                    i3++;
                }
            }
            PodcastPlaybackHelper.loadEpisodeWithIds(playlistFromHomeActivity, epi_id, id_tag, strArr, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onLoadMoreRequested() {
        int defaultIndex = PlaylistFromHomeActivity.DEFAULT_INDEX;
        // Fetching the next page is left entirely to the view model.
        this.activity.getListViewModel().fetchEpisodes();
    }
}
