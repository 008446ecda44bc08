/*
 * Wraps a string as a TypedSource whose getType always returns 1852994675.
 */
package unnamed;

public final class TypedValue2 implements TypedSource {
    public final String value;

    public TypedValue2(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
