/*
 * Buffers outgoing bytes for one stream and sends them through the stream's connection under flow
 * control. Writes collect in a local buffer and are drained once 16 KiB accumulate. writeSegment
 * waits on the StreamWriter monitor until the write window has room, reserves bytes by advancing
 * bytesWritten, and sends outside the lock. flush and close drain the buffer. close also sets
 * closed and wakes waiting threads before flushing the connection and cleaning up the stream.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class PipeSink implements Sink {
    public final BufferSink buffer;
    public boolean closed;
    public final StreamWriter pipe;
    public final boolean syncFlush;

    public PipeSink(StreamWriter pipe, boolean syncFlush) {
        this.pipe = pipe;
        this.syncFlush = syncFlush;
        this.buffer = new BufferSink();
    }

    @Override
    public final void write(BufferSink source, long byteCount) {
        TimeZone timeZone = TimeZoneHolder.zone;
        this.buffer.write(source, byteCount);
        // Draining continues while at least 16,384 bytes remain, and a smaller tail stays buffered
        // until flush or close.
        while (this.buffer.size >= 16384L) {
            writeSegment(false);
        }
    }

    // Waits until the write window has room, then sends as much of the buffer as fits
    public final void writeSegment(boolean outFinished) {
        try {
            StreamWriter streamWriter = this.pipe;
            long min;
            boolean finishStream;
            synchronized (streamWriter) {
                streamWriter.timeout.startTimeout();
                try {
                    // Blocks while the window is used up, unless syncFlush is set, the sink is
                    // closed or the stream has an error. wait releases the monitor so other
                    // threads can change the window and notify.
                    while (streamWriter.bytesWritten >= streamWriter.writeWindow && !this.syncFlush && !this.closed && streamWriter.errorCode() == null) {
                        try {
                            streamWriter.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before turning the interruption into an
                            // I/O exception.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    streamWriter.timeout.endTimeout();
                }
                streamWriter.checkOutNotClosed();
                // Sends the smaller of the remaining window and the buffered bytes; for example,
                // window 65,535, written 60,000 and buffered 16,384 sends 5,535.
                min = Math.min(streamWriter.writeWindow - streamWriter.bytesWritten, this.buffer.size);
                streamWriter.bytesWritten += min;
                // The end-of-stream flag goes only on the call that empties the buffer.
                finishStream = outFinished && min == this.buffer.size;
            }
            // writeData runs after the monitor is released, so the lock is not held during the
            // send.
            this.pipe.timeout.startTimeout();
            try {
                StreamWriter stream = this.pipe;
                stream.connection.writeData(stream.id, finishStream, this.buffer, min);
            } finally {
                this.pipe.timeout.endTimeout();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedIOException pass through without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        StreamWriter streamWriter = this.pipe;
        TimeZone timeZone = TimeZoneHolder.zone;
        synchronized (streamWriter) {
            // Fails before any draining if the output side is already closed.
            streamWriter.checkOutNotClosed();
        }
        while (this.buffer.size > 0L) {
            writeSegment(false);
            this.pipe.connection.flush();
        }
    }

    @Override
    public final void close() {
        StreamWriter streamWriter = this.pipe;
        TimeZone timeZone = TimeZoneHolder.zone;
        boolean noError;
        synchronized (streamWriter) {
            if (this.closed) {
                return;
            }
            noError = streamWriter.errorCode() == null;
        }
        StreamWriter stream = this.pipe;
        // If sinkState is already finished, no data or end-of-stream frame is sent.
        if (!stream.sinkState.finished) {
            if (this.buffer.size > 0L) {
                while (this.buffer.size > 0L) {
                    writeSegment(true);
                }
            } else if (noError) {
                // With nothing buffered, an empty data frame carrying the end flag still ends the
                // stream, but only when no error code is set.
                stream.connection.writeData(stream.id, true, null, 0L);
            }
        }
        StreamWriter lockedStream = this.pipe;
        synchronized (lockedStream) {
            // Setting closed under the lock and notifying wakes writers blocked in the wait loop
            // of writeSegment, which then exit.
            this.closed = true;
            lockedStream.notifyAll();
        }
        this.pipe.connection.flush();
        this.pipe.cleanUp();
    }

    @Override
    public final Timeout timeout() {
        return this.pipe.timeout;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
