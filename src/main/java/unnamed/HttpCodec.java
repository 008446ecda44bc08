/*
 * Declares the steps for writing an OkHttp Request's headers and body to a connection and reading
 * the Response's headers, body and trailers, plus cancellation, connection access and a completion
 * check.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface HttpCodec {
    Sink createRequestBody(Request httpRequest, long contentLength) throws ProtocolException;

    void writeRequestHeaders(Request httpRequest) throws IOException;

    void flushRequest();

    void finishRequest();

    Response.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response httpResponse);

    Source openResponseBody(Response httpResponse);

    Headers takeTrailers();

    void cancel();

    RealConnection connection();

    boolean isResponseComplete();
}
