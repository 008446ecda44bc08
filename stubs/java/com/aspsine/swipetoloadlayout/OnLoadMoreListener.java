// Stand-in for SwipeToLoadLayout 1.0.x's OnLoadMoreListener (not served by any registry), written
// from the tree's callers: told when a pull-up (or setLoadingMore(true)) starts loading more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
