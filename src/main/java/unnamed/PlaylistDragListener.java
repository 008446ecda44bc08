/*
 * Handles drag-to-reorder in the playlist editor. Drag start highlights the row and stores the
 * source position in the activity's loadCount. Drag end stores the target in pendingCount and
 * moves the episode in the activity's list. It then renumbers order_index, saves the order, posts
 * a PlaylistChangedEvent and refreshes the affected rows. The callbacks share state only through
 * those activity fields, so onItemDragStart must run before onItemDragEnd.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;

import java.util.ArrayList;

public final class PlaylistDragListener implements OnItemDragListener {
    public final EditPlaylistActivity activity;

    public PlaylistDragListener(EditPlaylistActivity editPlaylistActivity) {
        this.activity = editPlaylistActivity;
    }

    @Override
    public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
        Logger2.debug("on drag end: %d", Integer.valueOf(i));
        EditPlaylistActivity editPlaylistActivity = this.activity;
        editPlaylistActivity.pendingCount = i;
        ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.ll_container, R.drawable.list_clickable_bg);
        int i2 = editPlaylistActivity.loadCount;
        int i3 = editPlaylistActivity.pendingCount;
        ArrayList arrayList = editPlaylistActivity.playlistEpisodes;
        // Removes at the source and inserts at the target. Moving from 1 to 3 in [A,B,C,D] first
        // leaves [A,C,D] and then gives [A,C,D,B].
        arrayList.add(i3, (PlaylistEpisode) arrayList.remove(i2));
        // Every index is rewritten, not just the moved range, so order_index always equals the
        // list position before the order is saved.
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            ((PlaylistEpisode) arrayList.get(i4)).setOrder_index(i4);
        }
        editPlaylistActivity.requestHelper.savePlaylistOrder(arrayList);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlaylistChangedEvent());
        // Refreshes the rows from the smaller index to the larger one inclusive. For positions 1
        // and 3 this is start 1 and count |3 - 1| + 1 = 3.
        editPlaylistActivity.adapter.notifyItemRangeChanged(Math.min(i2, i3), Math.abs(i3 - i2) + 1);
    }

    @Override
    public final void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder2, int i2) {
    }

    @Override
    public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
        Logger2.debug("on drag start: %d", Integer.valueOf(i));
        ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.ll_container, R.drawable.item_bg_dragging_activie_state);
        this.activity.loadCount = i;
    }
}
