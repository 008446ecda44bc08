/*
 * Single-method hook that callers invoke when an operation has completed.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
