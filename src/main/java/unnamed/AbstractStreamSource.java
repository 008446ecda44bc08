/*
 * Reads a response body from the buffered source shared through an Http1StreamCodec, and closes
 * out the codec's state when the response ends. read forwards to that source. An IOException marks
 * the connection as taking no new exchanges and runs handleResponse with CLOSED_STATE before it is
 * rethrown. handleResponse moves the codec from state 5 to 6, detaching and clearing this source's
 * timeout, and hands a non-empty state to the client's cookie jar when a client with a cookie jar
 * exists.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractStreamSource implements ReadableSource {
    public final DelegatingTimeout timeout;
    public final Http1StreamCodec connection;
    public final RequestUrl source;
    public boolean closed;

    public AbstractStreamSource(Http1StreamCodec connection, RequestUrl source) {
        this.connection = connection;
        this.source = source;
        // Forwards to the underlying stream's timeout until handleResponse swaps the delegate for
        // NONE.
        this.timeout = new DelegatingTimeout(((BufferedStreamSource) connection.streams.source).delegate.timeout());
    }

    public final void handleResponse(SourceState state) {
        Http1StreamCodec connection = this.connection;
        // State 6 is already handled, so repeat calls do nothing; any state other than 5 or 6 is
        // reported through failWithState instead.
        if (connection.state != 6) {
            if (connection.state != 5) {
                FailureListener.failWithState(connection.state, "state: ");
                return;
            }
            // Detach the timeout before marking the stream as closed
            DelegatingTimeout forwardingTimeout = this.timeout;
            StreamTimeout timeout = forwardingTimeout.delegate;
            forwardingTimeout.delegate = StreamTimeout.NONE;
            timeout.clearDeadline();
            timeout.clearTimeout();
            connection.state = 6;
            if (state.size() > 0) {
                HttpClient client = connection.client;
                if (client != null) {
                    CookieStore cookieJar = client.cookieJar;
                    if (cookieJar != null) {
                        CookieHeaders.receiveHeaders(cookieJar, this.source, state);
                    }
                }
            }
        }
    }

    @Override
    public long read(BufferSink sink, long byteCount) {
        Http1StreamCodec connection = this.connection;
        try {
            return ((BufferedStreamSource) connection.streams.source).read(sink, byteCount);
        } catch (Throwable e) {
            // Only IOExceptions retire the connection and close the state; other throwables are
            // rethrown without either step.
            if (e instanceof IOException) {
                connection.realConnection.noNewExchanges();
                handleResponse(Http1StreamCodec.CLOSED_STATE);
            }
            throw sneakyThrow(e);
        }
    }

    @Override
    public final StreamTimeout timeout() {
        return this.timeout;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
