/*
 * Contract for a byte destination that takes bytes from an okio Buffer, can be flushed and closed,
 * and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    Timeout timeout();

    void write(Buffer buffer, long byteCount);

    @Override
    void flush();

    @Override
    void close();
}
