package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * Writes HTTP requests and reads responses over one connection, with cancel and trailer access.
 */
public interface HttpCodec {
    RequestSink createRequestBody(HttpRequest httpRequest, long contentLength) throws ProtocolException;

    void writeRequestHeaders(HttpRequest httpRequest) throws IOException;

    void flushRequest();

    void finishRequest();

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(HttpResponse httpResponse);

    ResponseStream openResponseBody(HttpResponse httpResponse);

    HeaderSet takeTrailers();

    void cancel();

    NetworkConnection connection();

    boolean isResponseComplete();
}
