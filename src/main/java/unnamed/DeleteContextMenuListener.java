/*
 * Supplies the context menu for a long-pressed download-list row: one delete item whose id is the
 * row's adapter position and whose group, 0 or 1, tells which of two holder types the row belongs
 * to.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

public final class DeleteContextMenuListener implements View.OnCreateContextMenuListener {

    // 0 adds the delete item for an EpisodeListHolder in menu group 0, otherwise for a DownloadingItemHolder in group 1
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public DeleteContextMenuListener(RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
    }

    /**
     * The kind passed in must match the holder's class, or the cast throws ClassCastException; the
     * position is read when the menu opens, so it is the row's position at that moment.
     */
    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        int i = this.kind;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                EpisodeListHolder listHolder = (EpisodeListHolder) viewHolder;
                contextMenu.getClass();
                Logger2.debug("=========onCreateContextMenu000============");
                contextMenu.add(0, listHolder.getAdapterPosition(), 0, R.string.delete);
                return;
            default:
                DownloadingItemHolder downloadHolder = (DownloadingItemHolder) viewHolder;
                Logger2.debug("===onCreateContextMenu===");
                contextMenu.add(1, downloadHolder.getAdapterPosition(), 0, R.string.delete);
                return;
        }
    }
}
