/*
 * LiveData observer for PlaylistFromHomeActivity, where type picks one of four handlers. Type 0
 * stores the playing episode id and redraws the list. Type 1 replaces the adapter data and ends
 * load-more once every selected id is shown. Type 2 completes or fails the pending load-more
 * depending on the response's error. Any other type fails load-more on a non-empty error string. A
 * branch that reaches a null activity.adapter throws Kotlin's uninitialized-property exception
 * instead of skipping the update.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistObserver2  implements Observer{
    public final int type;
    public final PlaylistFromHomeActivity activity;

    public PlaylistObserver2(PlaylistFromHomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(type) {
            case 0: {
                int i = PlaylistFromHomeActivity.DEFAULT_INDEX;
                String id = (String) value;
                Logger2.debug(StringFormatter.concat("playing episode id = ", id));
                // The id is stored before the refresh, so rows rebound by notifyDataSetChanged see
                // the new playing episode.
                activity.playingEpisodeId = id;
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A full refresh redraws both the old and the new playing row, since their
                // positions are not tracked here.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                int i = PlaylistFromHomeActivity.DEFAULT_INDEX;

                ArrayList list = (ArrayList) value;
                // A null list logs "null" for its size.
                Logger2.debug("playlist from home adapter list size = " + (list != null ? Integer.valueOf(list.size()) : null));
                BaseQuickAdapter quickAdapter = activity.adapter;
                if (quickAdapter != null) {
                    quickAdapter.setNewData(list);
                    ArrayList loadedList = activity.getListViewModel().selectedIds;
                    // When the shown list has as many items as the view model's selectedIds,
                    // everything is loaded and load-more is ended.
                    if (list != null && loadedList != null && list.size() == loadedList.size()) {
                        // E.g. 20 items shown and 20 selected ids ends load-more; 10 of 20 leaves
                        // it open for the next page.
                        BaseQuickAdapter adapter = activity.adapter;
                        if (adapter != null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 2: {
                int i = PlaylistFromHomeActivity.DEFAULT_INDEX;

                EpisodeList episodeList = (EpisodeList) value;
                Logger2.debug("playlist from home req result = " + episodeList);
                // A null response has no error string, so it counts as success and completes
                // load-more.
                String error = episodeList != null ? episodeList.getError() : null;
                BaseQuickAdapter adapter = activity.adapter;
                if (error == null) {
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.loadMoreComplete();
                    return;
                }
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.loadMoreFail();
                return;
            }
            default: {
                int i = PlaylistFromHomeActivity.DEFAULT_INDEX;

                String errorStr = (String) value;
                // A null or empty string means no error, so the adapter is left untouched.
                if (errorStr != null && errorStr.length() > 0) {
                    BaseQuickAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.loadMoreFail();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                return;
            }
        }

    }
}
