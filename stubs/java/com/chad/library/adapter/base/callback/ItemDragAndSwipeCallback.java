// Stand-in for BaseRecyclerViewAdapterHelper 2.x's ItemDragAndSwipeCallback (not served by any
// registry), written from the tree's EditPlaylistActivity: the androidx ItemTouchHelper.Callback
// that lets a BaseItemDraggableAdapter's item rows be dragged and reports drag start, moves and
// end to the adapter. The tree turns on no swiping, so rows are not swiped away.
package com.chad.library.adapter.base.callback;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter adapter;
    private RecyclerView.ViewHolder draggingHolder;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isItemDraggable() && !adapter.hasToggleView();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is always off here; BaseRecyclerViewAdapterHelper's callback follows the
        // adapter's swipe setting and hands swipes to the adapter from onSwiped.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!adapter.isItemDraggable() || !adapter.isItemViewHolder(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The library's callback defaults to all four drag directions on every layout; this stub
        // adds left and right only for grid layouts.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!adapter.isItemViewHolder(target)) {
            return false;
        }
        adapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            draggingHolder = viewHolder;
            adapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder == draggingHolder) {
            draggingHolder = null;
            adapter.onItemDragEnd(viewHolder);
        }
    }
}
