/*
 * Orders incoming chunks and releases them in sequence. enqueue adds an entry to a sorted set, and
 * pollReady hands out the set's first entry once it is the expected next sequence or its deadline
 * has passed. reset empties the set and clears the counters. enqueue, pollReady and reset lock on
 * this instance, and wrapDistance compares sequence numbers across the wrap point.
 */
package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

public final class ChunkBuffer {
    // Holds either the queue of pending chunks (TreeSet) or the growing byte buffer (byte[])
    public Object storage;
    public int lastSeq;
    public int position;
    public boolean started;
    public static final byte[] START_CODE = {0, 0, 1};

    // Distance between two 16-bit sequence numbers, taking wrap-around into account
    public static int wrapDistance(int a, int b) {
        int result = a - b;

        if (Math.abs(result) <= 1000) {
            return result;
        }

        // Measures the gap the other way round the 0xFFFF range: a=5 and b=65530 give a raw -65525
        // and a wrapping of 10, and since a<b the result is 10; swapping the two returns -10.
        int wrapping = Math.min(a, b) - Math.max(a, b) + 0xFFFF;

        if (wrapping >= 1000) {
            return result;
        }

        if (a < b) {
            return wrapping;
        }

        return -wrapping;
    }

    public synchronized void enqueue(ChunkEntry entry) {
        position = entry.chunk.sequence;
        ((TreeSet) storage).add(entry);
    }

    public void append(int start, int end, byte[] source) {
        if (!started) {
            return;
        }

        int dataSize = end - start;
        byte[] buffer = (byte[]) storage;

        if (buffer.length < position + dataSize) {
            // Grows to twice the needed size: position 100, 50 new bytes and a 120-byte buffer
            // give a 300-byte buffer.
            int newSize = (position + dataSize) * 2;
            buffer = Arrays.copyOf(buffer, newSize);
            storage = buffer;
        }

        System.arraycopy(source, start, buffer, position, dataSize);
        position += dataSize;
    }

    public synchronized Chunk pollReady(long now) {
        if (((TreeSet) storage).isEmpty()) {
            return null;
        }

        ChunkEntry firstEntry = (ChunkEntry) ((TreeSet) storage).first();
        int firstSeq = firstEntry.chunk.sequence;

        // A chunk that is not the next expected one is held back until now reaches its deadline;
        // after that it is released even if earlier ones never came.
        if (firstSeq != Chunk.sequenceOf(lastSeq) && now < firstEntry.deadline) {
            return null;
        }

        ((TreeSet) storage).pollFirst();
        lastSeq = firstSeq;
        return firstEntry.chunk;
    }

    public synchronized void reset() {
        ((TreeSet) storage).clear();
        started = false;
        lastSeq = -1;
        position = -1;
    }
}
