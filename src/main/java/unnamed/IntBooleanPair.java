/*
 * Immutable pairing of an int and a boolean, with value-based equals and hashCode so it can serve
 * as a map or set key.
 */
package unnamed;

public final class IntBooleanPair {
    public final int intValue;
    public final boolean boolValue;

    @Override
    public final int hashCode() {
        // Multiplies the int by 31 and adds 1 for true, so (2, true) hashes to 63.
        return (this.intValue * 31) + (this.boolValue ? 1 : 0);
    }

    public IntBooleanPair(int intValue, boolean boolValue) {
        this.intValue = intValue;
        this.boolValue = boolValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality requires exactly this class and both fields equal.
            if (obj != null && IntBooleanPair.class.equals(obj.getClass())) {
                IntBooleanPair intBooleanPair = (IntBooleanPair) obj;
                if (this.intValue == intBooleanPair.intValue && this.boolValue == intBooleanPair.boolValue) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
