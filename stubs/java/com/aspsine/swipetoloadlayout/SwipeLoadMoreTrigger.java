// Stand-in for SwipeToLoadLayout 1.0.x's SwipeLoadMoreTrigger (not served by any registry),
// written from the tree's ClassicLoadMoreFooterView: the footer is told when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {

    void execute();
}
