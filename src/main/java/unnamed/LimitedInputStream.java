/*
 * An input stream that, after mark(n), lets at most n bytes be read or skipped before it reports
 * end of input. reset lifts the cap again. remaining holds the bytes still allowed. clampToLimit
 * shrinks each request to that amount, and consume subtracts what the underlying stream actually
 * delivered.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no cap is active, which is the state before any mark and after
     * reset.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream source) {
        super(source);
    }

    /**
     * Returns -1 once the cap is used up, and otherwise the smaller of the request and remaining.
     * For example, with remaining 5, a request of 8 gives 5 and a request of 3 gives 3.
     */
    public final long clampToLimit(long j) {
        if (this.remaining == 0) {
            return -1L;
        }
        int i = this.remaining;
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : i;
    }

    public final void consume(long j) {
        int i = this.remaining;
        // A -1 from the source means end of stream and is not subtracted. Subtracting it would
        // raise remaining by one.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (i - j);
        }
    }

    @Override
    public final int available() throws IOException {
        int i = this.remaining;
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        // The mark read limit also becomes the byte cap.
        this.remaining = i;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long j) throws IOException {
        long clampToLimit = clampToLimit(j);
        if (clampToLimit == -1) {
            return 0L;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        // The clamped value is never larger than length, so casting back to int keeps it
        // unchanged.
        int clampToLimit = (int) clampToLimit(length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(bytes, offset, clampToLimit);
        consume(read);
        return read;
    }
}
