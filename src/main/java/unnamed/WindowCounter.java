/*
 * Tracks a running total and acknowledged amount for one stream id, with update adding
 * non-negative increments under the counter's lock. It keeps acknowledged from exceeding total,
 * and getUnacknowledged reports the gap. Only counters built from a stream id alone print their
 * fields; the others use the default toString.
 */
package unnamed;

public final class WindowCounter {

    /**
     * Shared placeholder with stream id -3; its kind is 0, so toString gives the default form.
     */
    public static final WindowCounter UNINITIALIZED = new WindowCounter(-3, -9223372036854775807L, -1L);

    // 0 for counters built with all three values, 1 for counters built from a stream id alone
    public final int kind;
    public final int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter(final int streamId, final long total, final long acknowledged) {
        this.kind = 0;
        this.streamId = streamId;
        this.total = total;
        this.acknowledged = acknowledged;
    }

    public static void update(
            final WindowCounter counter,
            long unknownTotal, long unknownAcked,
            final int fixupType
    ) {
        // bit 1 leaves the total unchanged, bit 2 the acknowledged amount
        if ((fixupType & 1) != 0) {
            unknownTotal = 0;
        }
        if ((fixupType & 2) != 0) {
            unknownAcked = 0;
        }

        // Negative arguments throw before either field changes, but the last check runs after both
        // additions: total 10 and acknowledged 4 updated by 5 and 12 become 15 and 16, then throw
        // with the new values kept.
        synchronized (counter) {
            if (unknownTotal < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (unknownAcked < 0) {
                throw new IllegalStateException("Check failed.");
            }
            counter.total += unknownTotal;
            counter.acknowledged += unknownAcked;
            if (counter.acknowledged > counter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }

    }

    /**
     * Synchronized so the difference comes from one consistent pair of fields.
     */
    public synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Total and acknowledged start at 0.
     */
    public WindowCounter(final int streamId) {
        this.kind = 1;
        this.streamId = streamId;
    }

}
