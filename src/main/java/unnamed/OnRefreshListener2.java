/*
 * Single-method callback invoked to request a refresh.
 */
package unnamed;

public interface OnRefreshListener2 {
    void onRefresh();
}
