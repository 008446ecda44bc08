package unnamed;

/**
 * The "load more" row of the podcast page's episode list: whether more episodes can be loaded
 * (ClickDispatcher 5 asks for them on a tap).
 */
public final class LoadMoreState {
    public boolean canLoadMore;
}
