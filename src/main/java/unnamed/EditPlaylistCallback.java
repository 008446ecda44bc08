/*
 * Serves as three callbacks for EditPlaylistActivity. call loads the playlist and its episodes
 * into the activity's own lists and returns a result code. accept with kind 1 turns that code into
 * content or an empty view, and any other kind logs a Throwable. onItemChildClick toggles an
 * episode's checked flag. call must run before accept with kind 1, because accept only reads the
 * lists that call filled; both work on the activity's list fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;

import java.util.ArrayList;

public final class EditPlaylistCallback implements Invoker, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Selects the accept branch: 1 handles the load result code, and any other value treats the
     * argument as a Throwable.
     */
    public final int kind;
    public final EditPlaylistActivity activity;

    public EditPlaylistCallback(EditPlaylistActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public void accept(Object obj) {
        int i = this.kind;
        EditPlaylistActivity activity = this.activity;
        switch (i) {
            case 1:
                Integer num = (Integer) obj;
                int defaultId = EditPlaylistActivity.DEFAULT_ID;
                ArrayList<PlaylistEpisode> arrayList = activity.playlistEpisodes;
                ArrayList<Episode> arrayList2 = activity.episodes;
                // The loading view is hidden before branching, so it is cleared on both the
                // content path and the empty path.
                activity.binding.loadingView.setVisibility(View.GONE);
                // Only code 0 shows content; codes 1, 2 and 3 all reach the same "no episode"
                // empty state, so a load error is not told apart here.
                if (num.intValue() == 0) {
                    Logger2.debug("episodeList.size = %d", Integer.valueOf(arrayList2.size()));
                    Logger2.debug("playList.size = %d", Integer.valueOf(arrayList.size()));
                    activity.adapter.setEpisodes(arrayList2, arrayList);
                    activity.showContent();
                    return;
                }
                String string = activity.getString(R.string.no_episode);
                activity.showEmpty();
                TextView textView = activity.hintMessage;
                textView.setText(string);
                return;
            default:
                Throwable th = (Throwable) obj;
                int defaultId2 = EditPlaylistActivity.DEFAULT_ID;
                activity.binding.loadingView.setVisibility(View.GONE);
                Logger2.debug("on error:throwable=" + th.toString());
                return;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int defaultId = EditPlaylistActivity.DEFAULT_ID;
        EditPlaylistActivity activity = this.activity;
        ArrayList<PlaylistEpisode> arrayList = activity.playlistEpisodes;
        // Clicks on any other child view are ignored.
        if (view.getId() == R.id.ll_select_area_container) {
            Logger2.debug("on edit playlist adapter: position = %d, checked=%b", Integer.valueOf(i), Boolean.valueOf(arrayList.get(i).isChecked()));
            if (arrayList.get(i).isChecked()) {
                arrayList.get(i).setChecked(false);
            } else {
                arrayList.get(i).setChecked(true);
            }
            // The row is redrawn and the title refreshed after the flag flips, so both reflect the
            // new checked state.
            activity.adapter.notifyItemChanged(i);
            activity.updateTitle();
        }
    }

    // Result codes: 0 loaded, 1 no episodes found, 2 empty playlist, 3 error.
    @Override
    public Object call(Object obj) {
        String str = (String) obj;
        int defaultId = EditPlaylistActivity.DEFAULT_ID;
        Object[] objArr = new Object[1];
        EditPlaylistActivity activity = this.activity;
        ArrayList<Episode> arrayList = activity.episodes;
        ArrayList<PlaylistEpisode> arrayList2 = activity.playlistEpisodes;
        PlaylistRepository playlistRepository = activity.requestHelper;
        try {
            // Stores the playlist on the activity and in the one-element log array in a single
            // step.
            objArr[0] = activity.playlist = playlistRepository.findPlaylistById(activity.playlistId);
            Logger2.debug("playlistObject = %s", objArr);
            ArrayList<PlaylistEpisode> loadPlaylistEpisodes = playlistRepository.loadPlaylistEpisodes(activity.playlistId);
            // An empty result returns 2 without clearing either list, so earlier contents remain.
            if (loadPlaylistEpisodes.size() > 0) {
                arrayList2.clear();
                arrayList2.addAll(loadPlaylistEpisodes);
                ArrayList<Episode> loadEpisodes = playlistRepository.loadEpisodes(arrayList2);
                // Episodes are looked up from the entries just stored; a null or empty result
                // returns 1 with playlistEpisodes already replaced but episodes left as before.
                if (!TaskUtils.isNullOrEmpty(loadEpisodes)) {
                    arrayList.clear();
                    arrayList.addAll(loadEpisodes);
                    return 0;
                }
                return 1;
            }
            return 2;
        } catch (Exception e) {
            Logger2.error("error: %s", e);
            return 3;
        }
    }
}
