/*
 * Callback receiving one int value and returning nothing.
 */
package unnamed;

public interface InvokeCallback {
    void invoke(int value);
}
