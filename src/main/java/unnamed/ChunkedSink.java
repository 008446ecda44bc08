/*
 * Frames writes as HTTP/1.1 chunked transfer encoding onto the owner's connection sink. Each
 * non-empty write becomes one chunk. Close emits the terminating zero-length chunk, detaches the
 * timeout and sets the owner's state to 3. The closed flag makes close idempotent and turns later
 * writes into IllegalStateException. A flush after close does nothing.
 */
package unnamed;

public final class ChunkedSink implements ByteSink {
    public final DelegatingTimeout timeout;
    public boolean closed;
    public final Buffer2 owner;

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ((BufferedByteSink) this.owner.connection.sink).writeUtf8("0\r\n\r\n");
        DelegatingTimeout forwarding = this.timeout;
        IoTimeout delegate = forwarding.delegate;
        // Swapping in IoTimeout.NONE before clearing the old delegate detaches the underlying
        // sink's timeout, so later use of this wrapper no longer reaches it.
        forwarding.delegate = IoTimeout.NONE;
        delegate.clearTimeout();
        delegate.clearDeadline();
        this.owner.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((BufferedByteSink) this.owner.connection.sink).flush();
    }

    // Writes one HTTP chunk: hex length line, data, CRLF.
    @Override
    public final void write(BufferSink source, long byteCount) {
        if (!this.closed) {
            // A zero-length write has to be skipped, because an empty chunk would be read as the
            // end-of-body marker that close writes.
            if (byteCount == 0L) {
                return;
            }
            BufferedByteSink sink = (BufferedByteSink) this.owner.connection.sink;
            if (!sink.closed) {
                sink.buffer.writeHexadecimalUnsignedLong(byteCount);
                sink.emitCompleteSegments();
                sink.writeUtf8("\r\n");
                sink.write(source, byteCount);
                sink.writeUtf8("\r\n");
                return;
            }
            MultiTaskHandler.throwIllegalState("closed");
            return;
        }
        MultiTaskHandler.throwIllegalState("closed");
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    public ChunkedSink(Buffer2 buffer) {
        this.owner = buffer;
        DelegatingTimeout obj2 = new DelegatingTimeout(((BufferedByteSink) this.owner.connection.sink).delegate.timeout());
        this.timeout = obj2;
    }

}
