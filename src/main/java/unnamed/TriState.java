/*
 * Three-valued flag whose constants carry the codes 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum TriState {
    TRUE(0),

    FALSE(1),

    UNKNOWN(2);

    public final int code;

    TriState(int code) {
        this.code = code;
    }
}
