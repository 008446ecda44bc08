/*
 * OkHttp request body that sends one fixed ByteString with a given media type. Its length is known
 * up front, and writing it again sends the same bytes.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public final class StreamingRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final ByteString source;

    public StreamingRequestBody(ByteString byteSequence, MediaType mediaType) {
        this.mediaType = mediaType;
        this.source = byteSequence;
    }

    @Override
    public long contentLength() {
        // Reports the ByteString's byte count, so OkHttp can send a Content-Length header instead
        // of chunking the body.
        return this.source.size();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSinkWriter) throws IOException {
        // Calling getClass on the sink works as a null check, throwing NullPointerException for a
        // null sink before anything is written.
        bufferedSinkWriter.getClass();
        bufferedSinkWriter.write(this.source);
    }
}
