/*
 * Single-method callback that is handed the exception when some operation fails.
 */
package unnamed;

public interface FailureCallback {
    void onFailure(Exception exception);
}
