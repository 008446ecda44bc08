/*
 * Immutable value of five nullable strings that compares equal field by field, with nulls matching
 * each other.
 */
package unnamed;

public final class StringQuint {
    public final String key1;
    public final String key2;
    public final String key3;
    public final String key4;
    public final String key5;

    public StringQuint(String k1, String k2, String k3, String k4, String k5) {
        this.key1 = k1;
        this.key2 = k2;
        this.key3 = k3;
        this.key4 = k4;
        this.key5 = k5;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringQuint)) {
            return false;
        }
        StringQuint other = (StringQuint) o;
        // Objects.equals treats two nulls as equal, which matches hashCode counting null as 0.
        return java.util.Objects.equals(key1, other.key1) && java.util.Objects.equals(key2, other.key2) && java.util.Objects.equals(key3, other.key3) && java.util.Objects.equals(key4, other.key4) && java.util.Objects.equals(key5, other.key5);
    }

    @Override
    public final int hashCode() {
        // Starts from 527, which is 17 times 31, and folds in each field by multiplying by 31; a
        // null field adds 0, so an all-null value hashes to 486695567, and larger sums wrap
        // silently.
        int i = (527 + (key1 != null ? key1.hashCode() : 0)) * 31;
        int i1 = (i + (key2 != null ? key2.hashCode() : 0)) * 31;
        int i2 = (i1 + (key3 != null ? key3.hashCode() : 0)) * 31;
        int i3 = (i2 + (key4 != null ? key4.hashCode() : 0)) * 31;
        return i3 + (key5 != null ? key5.hashCode() : 0);
    }
}
