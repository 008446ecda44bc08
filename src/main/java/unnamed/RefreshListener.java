package unnamed;

/**
 * Refresh callback type usable as the swipe-to-load layout's refresh listener.
 */
public interface RefreshListener extends com.aspsine.swipetoloadlayout.OnRefreshListener {
    void onRefresh();
}
