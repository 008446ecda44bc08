package unnamed;

import java.util.Arrays;

/**
 * Circular FIFO of values, each paired with a long timestamp. Element i sits at slot (start + i) %
 * capacity. Timestamps strictly increase from head to tail.
 */
public final class TimestampedRingBuffer {
    public Object timestamps;
    public Object values;
    public int start;
    public int count;

    public TimestampedRingBuffer(int start, long[] timestamps, Object[] values, int count) {
        this.start = start;
        // Requires timestamps.length * 2 == values.length * 3, e.g. 6 timestamps and 4 values.
        com.google.android.exoplayer2.util.Assertions.checkArgument(timestamps.length * 2L == values.length * 3L);
        this.timestamps = timestamps;
        this.values = values;
        this.count = count;
    }

    /**
     * A timestamp equal to or earlier than the newest one clears the buffer first, so order is
     * kept by dropping older entries.
     */
    public synchronized void add(long timestamp, Object value) {
        int count = this.count;
        if (count > 0) {
            int last = (this.start + count - 1) % ((Object[]) this.values).length;
            // A timestamp that does not move forward discards everything queued so far
            if (timestamp <= ((long[]) this.timestamps)[last]) {
                clear();
            }
        }
        growIfFull();
        int start = this.start;
        int size = this.count;
        Object[] values = (Object[]) this.values;
        int index = (start + size) % values.length;
        ((long[]) this.timestamps)[index] = timestamp;
        values[index] = value;
        this.count = size + 1;
    }

    public synchronized void clear() {
        this.start = 0;
        this.count = 0;
        // Timestamps are left as they are; slots are overwritten before they are read again.
        Arrays.fill((Object[]) this.values, null);
    }

    /**
     * Doubles capacity when full and unwraps the contents so the head lands at index 0. For
     * example, with capacity 4 and start 3, slot 3 is copied first, then slots 0 to 2.
     */
    public void growIfFull() {
        int length = ((Object[]) this.values).length;
        if (this.count < length) {
            return;
        }
        int newLength = length * 2;
        long[] newTimestamps = new long[newLength];
        Object[] newValues = new Object[newLength];
        int start = this.start;
        int tailLength = length - start;
        System.arraycopy((long[]) this.timestamps, start, newTimestamps, 0, tailLength);
        System.arraycopy((Object[]) this.values, this.start, newValues, 0, tailLength);
        int headLength = this.start;
        if (headLength > 0) {
            System.arraycopy((long[]) this.timestamps, 0, newTimestamps, tailLength, headLength);
            System.arraycopy((Object[]) this.values, 0, newValues, tailLength, this.start);
        }
        this.timestamps = newTimestamps;
        this.values = newValues;
        this.start = 0;
    }

    /**
     * Synchronized, like add and clear. Removes every entry at or before the timestamp and
     * returns the last one removed, or null if none was. When onlyOlder is false, a later entry is
     * also taken if it is closer than the previous removal. For example, with entries at 10 and 20
     * and a target of 18, both are removed (distances 8, then 2) and the value at 20 is returned.
     * When onlyOlder is false, a non-empty buffer always loses at least one entry.
     */
    public synchronized Object pollUpTo(long timestamp, boolean onlyOlder) {
        Object result = null;
        long previousDelta = Long.MAX_VALUE;
        while (this.count > 0) {
            long delta = timestamp - ((long[]) this.timestamps)[this.start];
            if (delta < 0L && (onlyOlder || -delta >= previousDelta)) {
                break;
            }
            result = removeFirst();
            previousDelta = delta;
        }
        return result;
    }

    /**
     * The caller must ensure the buffer is non-empty. The slot is cleared so the buffer does not
     * keep a reference to the removed value.
     */
    public Object removeFirst() {
        com.google.android.exoplayer2.util.Assertions.checkState(this.count > 0);
        Object[] values = (Object[]) this.values;
        int start = this.start;
        Object value = values[start];
        values[start] = null;
        this.start = (start + 1) % values.length;
        this.count--;
        return value;
    }

    public TimestampedRingBuffer() {
        this.timestamps = new long[10];
        this.values = new Object[10];
    }

    /**
     * Starts empty with room for capacity entries; add doubles it when full.
     */
    public TimestampedRingBuffer(int capacity) {
        this.timestamps = new long[capacity];
        this.values = new Object[capacity];
    }
}
