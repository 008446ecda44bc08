/*
 * A single-method callback that receives one int through onValue and returns nothing.
 */
package unnamed;

public interface OnValueListener {
    void onValue(int value);
}
