/*
 * Applies one of the playlist editor's bottom-button actions to the checked rows. It changes the
 * activity's shared playlistEpisodes list in place, then reorders activity.episodes to match
 * through rebuildEpisodes. The change is saved through requestHelper, and an event is posted so
 * other screens reload. Last, the activity's title is refreshed.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bottom buttons of EditPlaylistActivity, chosen by kind: 0 checks every row, or unchecks them
 * all when all are checked; 1 moves the checked rows to the top, keeping their order; 2 removes
 * the checked rows from the playlist.
 */
public final class EditPlaylistButtonListener implements View.OnClickListener {
    public final EditPlaylistActivity activity;
    public final int kind;

    public EditPlaylistButtonListener(EditPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ArrayList<PlaylistEpisode> playlistEpisodes = activity.playlistEpisodes;
        switch (kind) {
            case 0: {
                // All rows are checked unless every one already is, so repeated taps toggle. For
                // example, 3 of 5 checked gives true and 5 of 5 gives false. An empty list gives 0
                // < 0, which is false.
                boolean check = activity.getCheckedCount() < playlistEpisodes.size();
                for (PlaylistEpisode pe : playlistEpisodes) {
                    pe.setChecked(check);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                // With nothing checked, the method returns before any reorder, save or event, and
                // updateTitle is skipped too.
                if (activity.getCheckedCount() == 0) {
                    return;
                }
                ArrayList<PlaylistEpisode> checked = new ArrayList<>();
                ArrayList<PlaylistEpisode> others = new ArrayList<>();
                for (PlaylistEpisode pe : playlistEpisodes) {
                    if (pe.isChecked()) {
                        checked.add(pe);
                    } else {
                        others.add(pe);
                    }
                    // The moved rows come out unchecked, like every other row.
                    pe.setChecked(false);
                }
                // Checked rows come first, then the rest, each group keeping its old order. For
                // example, A,B,C,D with B and D checked becomes B,D,A,C.
                playlistEpisodes.clear();
                playlistEpisodes.addAll(checked);
                playlistEpisodes.addAll(others);
                // order_index equals the list position, as after a drag.
                for (int i = 0; i < playlistEpisodes.size(); i++) {
                    playlistEpisodes.get(i).setOrder_index(i);
                }
                activity.requestHelper.savePlaylistOrder(playlistEpisodes);
                rebuildEpisodes();
                EventBus.getDefault().post(new PlaylistChangedEvent());
                break;
            }
            // Any kind other than 0 or 1 lands here and removes the checked rows.
            default: {
                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<PlaylistEpisode> kept = new ArrayList<>();
                for (PlaylistEpisode pe : playlistEpisodes) {
                    if (pe.isChecked()) {
                        ids.add(pe.getId());
                    } else {
                        kept.add(pe);
                    }
                }
                if (ids.isEmpty()) {
                    return;
                }
                // The server delete uses PlaylistEpisode ids, not episode ids. The local list
                // keeps only the unchecked rows.
                activity.requestHelper.deletePlaylistEpisodes(ids);
                playlistEpisodes.clear();
                playlistEpisodes.addAll(kept);
                rebuildEpisodes();
                EventBus.getDefault().post(new PlaylistUpdatedEvent());
                // If the playlist is now empty, the empty view is shown with the no-episode hint.
                if (playlistEpisodes.isEmpty()) {
                    activity.showEmpty();
                    activity.hintMessage.setText(activity.getString(R.string.no_episode));
                }
                break;
            }
        }
        activity.updateTitle();
    }

    /**
     * Puts episodes back in the order of playlistEpisodes (row i shows the episode of entry i) and
     * hands both lists to the adapter.
     */
    private void rebuildEpisodes() {
        // Episodes with no matching playlist entry are dropped. If two entries share an episode
        // id, the last Episode stored for that id wins, but it is shown once for each entry.
        HashMap<String, Episode> byId = new HashMap<>();
        for (Episode episode : activity.episodes) {
            byId.put(episode.getId(), episode);
        }
        activity.episodes.clear();
        for (PlaylistEpisode pe : activity.playlistEpisodes) {
            Episode episode = byId.get(pe.getEpisode_id());
            if (episode != null) {
                activity.episodes.add(episode);
            }
        }
        activity.adapter.setEpisodes(activity.episodes, activity.playlistEpisodes);
    }
}
