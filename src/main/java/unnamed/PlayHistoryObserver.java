/*
 * Feeds the play history view model's values into PlayHistoryActivity and its adapter, with the
 * kind picking the branch for each instance. The adapter's episodes list is the shared state: kind
 * 1 fills it, kind 3 marks the playing entry, and a row tap reads it to collect the ids it passes
 * to the playback helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The play history screen's observers, by kind: 0 the loading flag, 1 the played episodes, 2 an
 * error message, 3 the player's episode id; kind 4 is the rows' click listener, which plays the
 * history from the tapped episode on.
 */
public final class PlayHistoryObserver implements Function1, EpisodeClickListener {
    public final PlayHistoryActivity activity;
    public final int kind;

    public PlayHistoryObserver(PlayHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PlayHistoryActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Null and false both dismiss, so a reset value never leaves the loading view up.
                if (Boolean.TRUE.equals(value)) {
                    activity.showLoading();
                } else {
                    activity.dismissLoading();
                }
                break;
            case 1: {
                List list = (List) value;
                PlayHistoryAdapter adapter = activity.adapter;
                // The list is cleared before the null check, so a null list empties the screen and
                // shows the empty state.
                adapter.episodes.clear();
                if (list != null) {
                    adapter.episodes.addAll(list);
                }
                adapter.notifyDataSetChanged();
                if (adapter.episodes.isEmpty()) {
                    activity.showEmpty();
                } else {
                    activity.binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                    activity.binding.recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                String message = (String) value;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(activity, message, 0);
                }
                break;
            }
            default: {
                String id = (String) value;
                PlayHistoryAdapter adapter = activity.adapter;
                // The list is rebound only when the playing id really changes. TextUtils.equals
                // treats two nulls as equal, so repeated null ids cause no rebind.
                if (adapter != null && !TextUtils.equals(adapter.currentId, id)) {
                    adapter.currentId = id;
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        List<Episode> episodes = activity.adapter.episodes;
        // Ids follow the adapter's order. Example: episodes a, b and c with b tapped give ids [a,
        // b, c] and start id b.
        String[] ids = new String[episodes.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = episodes.get(i).getId();
        }
        PodcastPlaybackHelper.loadEpisodeWithIds(activity, episode.getId(), episode.getId_tag(), ids, false);
    }
}
