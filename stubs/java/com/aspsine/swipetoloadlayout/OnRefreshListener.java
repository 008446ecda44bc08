// Stand-in for SwipeToLoadLayout 1.0.x's OnRefreshListener (not served by any registry), written
// from the tree's callers: told when a pull-down (or setRefreshing(true)) starts a refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
