/*
 * Mutable builder of a value and a start/end pair that becomes an ImmutableRange.
 */
package unnamed;

public final class IntBounds {

    public int value;

    public int start;

    public int end;

    public ImmutableRange build() {
        // The default zero fields pass, since 0 <= 0; start 5 with end 3 does not.
        Checks.check(start <= end);
        return new ImmutableRange(this);
    }

    public IntBounds() {
    }

    public IntBounds(final int value) {
        this.value = value;
    }

    public IntBounds(
            final int value,
            final int start,
            final int end) {
        this.value = value;
        this.start = start;
        this.end = end;
    }

    // Ignores its arguments and leaves all fields at zero
    public IntBounds(final int value, final int start) {
    }
}
