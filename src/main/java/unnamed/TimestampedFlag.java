/*
 * Immutable record of a count, an enabled flag and a timestamp in milliseconds; the constructor
 * takes them in that order.
 */
package unnamed;

public final class TimestampedFlag {
    public final int count;
    public final long timestampMillis;
    public final boolean enabled;

    public TimestampedFlag(int count, boolean enabled, long timestampMillis) {
        this.timestampMillis = timestampMillis;
        this.enabled = enabled;
        this.count = count;
    }
}
