/*
 * Decompresses bytes from a buffered source with a java.util.zip Inflater and appends the output
 * to an okio Buffer. read() hands the inflater the source's head segment directly rather than
 * copying it. After inflating, it skips from the source exactly the bytes the inflater consumed.
 * pendingBytes carries that count between calls. close() ends the inflater and closes the source,
 * once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    /**
     * Bytes handed to the inflater through setInput that have not yet been skipped from the
     * source; it is kept equal to inflater.getRemaining() after each read.
     */
    public int pendingBytes;
    public final RealBufferedSource source;
    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        // A second close is a no-op, so the inflater is ended only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer bufferSink, long j) {
        try {
            if (j < 0) {
                MultiTaskHandler.throwIllegalArgumentObject(MiscUtils.concatLong(j, "byteCount < 0: "));
                return 0L;
            }
            while (true) {
                if (this.closed) {
                    MultiTaskHandler.throwIllegalState("closed");
                    return 0L;
                }
                Inflater inflater = this.inflater;
                RealBufferedSource stream = this.source;
                long inflated = 0L;
                if (j != 0) {
                    try {
                        Segment segment = bufferSink.writableSegment$okio(1);
                        // Output is capped by the free space in the tail segment: with limit 8000
                        // and j 1000, only 192 bytes are inflated this pass.
                        int toInflate = (int) Math.min(j, 8192 - segment.limit);
                        // hand the unread part of the source's head segment to the inflater
                        if (inflater.needsInput() && !stream.exhausted()) {
                            Segment head = stream.bufferField.head;
                            int available = head.limit - head.pos;
                            this.pendingBytes = available;
                            inflater.setInput(head.data, head.pos, available);
                        }
                        int inflate = inflater.inflate(segment.data, segment.limit, toInflate);
                        // drop the bytes the inflater has consumed from the source
                        if (this.pendingBytes != 0) {
                            // For example, 100 bytes handed over and 30 remaining gives 70 skipped
                            // from the source, leaving pendingBytes at 30.
                            int consumed = this.pendingBytes - inflater.getRemaining();
                            this.pendingBytes -= consumed;
                            stream.skip(consumed);
                        }
                        if (inflate > 0) {
                            segment.limit += inflate;
                            bufferSink.setSize$okio(bufferSink.size() + inflate);
                            inflated = inflate;
                        } else if (segment.pos == segment.limit) {
                            bufferSink.head = segment.pop();
                            BufferPool.recycle(segment);
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                }
                if (inflated > 0) {
                    return inflated;
                }
                // End of stream is reported as -1 when the deflate data is complete or a preset
                // dictionary is required.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                // The inflater still wants input but the source has none left, so the compressed
                // data is truncated.
                if (stream.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Timeout timeout() {
        // Delegates to the timeout of the source underneath the buffered source.
        return this.source.source.timeout();
    }

    // rethrows checked exceptions from read(), which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
