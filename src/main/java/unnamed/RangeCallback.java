/*
 * Callback taking five int arguments and returning a boolean.
 */
package unnamed;

public interface RangeCallback {
    boolean onRange(int first, int second, int third, int fourth, int fifth);
}
