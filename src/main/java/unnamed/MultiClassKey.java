/*
 * A value key for up to three classes. Two keys match when first and second are equal and third is
 * equal or null in both, and hashCode mixes the same three fields.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiClassKey() {
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // first and second must be set before comparing or hashing, because the no-argument
        // constructor leaves them null.
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;

        if (!com.bumptech.glide.util.Util.bothNullOrEqual(this.third, that.third)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();

        result = 31 * result + (third != null ? third.hashCode() : 0);

        return result;
    }
}
