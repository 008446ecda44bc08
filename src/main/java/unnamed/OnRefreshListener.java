/*
 * A single-method callback with no arguments or result, invoked through onRefresh.
 */
package unnamed;

public interface OnRefreshListener {
    void onRefresh();
}
