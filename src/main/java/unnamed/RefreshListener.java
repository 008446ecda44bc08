package unnamed;

/**
 * A single-method callback. Implementations receive no data about the refresh.
 */
public interface RefreshListener {
    void onRefresh();
}
