/*
 * Used as an okhttp Http2Connection listener so the connection accepts no streams opened by the
 * peer; an IOException from close is passed on to the caller of onStream.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/** Closes every incoming stream with REFUSED_STREAM. */
public final class RefusedStreamHandler extends Http2Connection.Listener {
    @Override
    public final void onStream(Http2Stream writer) throws IOException {
        writer.close(ErrorCode.REFUSED_STREAM, null);
    }
}
