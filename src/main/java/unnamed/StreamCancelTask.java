/*
 * Cancels a pushed stream: it discards byteCount bytes from the buffer, writes a stream reset with
 * CANCEL for the stream id, then removes that id from the connection's pending push requests. The
 * work runs in that order and returns Unit.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class StreamCancelTask implements Function0 {
    public final StreamConnection connection;
    public final int streamId;
    public final DataBuffer buffer;
    public final int byteCount;

    @Override
    public final Object invoke() {
        StreamConnection connection = this.connection;
        int streamId = this.streamId;
        DataBuffer buffer = this.buffer;
        int byteCount = this.byteCount;
        try {
            // keeps the IOException handler legal; none of the calls below declares it
            if (false) {
                throw (IOException) null;
            }
            // getClass here only forces a NullPointerException if pushObserver is null.
            connection.pushObserver.getClass();
            // Skips the cancelled stream's data so that those bytes are dropped before the reset
            // is written.
            buffer.skip(byteCount);
            connection.writer.rstStream(streamId, ErrorCode.CANCEL);
            // The removal holds the connection's monitor, since pushRequests is reached through
            // the shared connection.
            synchronized (connection) {
                connection.pushRequests.remove(Integer.valueOf(streamId));
            }
        } catch (IOException e) {
        }
        return Unit.INSTANCE;
    }

    public StreamCancelTask(StreamConnection connection, int streamId, DataBuffer buffer, int byteCount, boolean inFinished) {
        this.connection = connection;
        this.streamId = streamId;
        this.buffer = buffer;
        this.byteCount = byteCount;
    }
}
