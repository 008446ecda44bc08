/*
 * Declares no members, so it behaves exactly as ResultCallback's own methods define.
 */
package unnamed;

public final class NullCallbacks
        implements ResultCallback {
}
