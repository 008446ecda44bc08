/*
 * Reads one entry's payload from a RingBuffer's file, starting 4 bytes after the entry's position
 * and wrapping past the buffer end through wrapPosition. position and remaining advance together
 * on each read, and -1 marks the end of the entry.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} for an entry in the queue.
 */
public final class QueueFileInputStream extends InputStream {
    public final RingBuffer queue;
    public int position;
    /** Number of bytes left to read in this entry. */
    public int remaining;

    public QueueFileInputStream(RingBuffer ringBuffer, RingBufferEntry entry) {
        queue = ringBuffer;
        position = ringBuffer.wrapPosition(entry.position + 4);
        remaining = entry.length;
    }

    @Override public int read(byte[] buffer, int offset, int count) throws IOException {
        if (buffer == null) {
            ParamChecks.throwNullParameter("buffer");
            return 0;
        }
        // (offset | count) < 0 tests both for being negative at once, since the OR of two ints has
        // its sign bit set whenever either does.
        if ((offset | count) < 0 || count > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (remaining > 0) {
            // Reads are clamped to the entry: with 10 bytes left and count 64, readAt copies 10,
            // 10 is returned, and the next call returns -1.
            if (count > remaining) count = remaining;
            queue.readAt(position, buffer, offset, count);
            position = queue.wrapPosition(position + count);
            remaining -= count;
            return count;
        }
        return -1;
    }

    @Override public int read() throws IOException {
        if (remaining == 0) return -1;
        queue.file.seek(position);
        int result = queue.file.read();
        position = queue.wrapPosition(position + 1);
        remaining--;
        return result;
    }
}
