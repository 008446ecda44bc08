// Stand-in for SwipeToLoadLayout 1.0.x's SwipeTrigger (not served by any registry), written from
// the tree's ClassicLoadMoreFooterView: what SwipeToLoadLayout tells its header or footer view
// while it is pulled, released, finished and put back.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {

    /** A pull starts. */
    void onStart();

    /**
     * The view moved: y is the layout's offset in pixels, positive with the header pulled down,
     * negative with the footer pulled up. isComplete is true while it scrolls back after
     * complete().
     */
    void onMove(int y, boolean isComplete);

    /** The finger was lifted past the trigger distance. */
    void onRelease();

    /** The refresh or load-more finished (setRefreshing(false) / setLoadingMore(false)). */
    void complete();

    /** The view is hidden again and the layout is at rest. */
    void onReset();
}
