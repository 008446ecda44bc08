/*
 * An okio Timeout that passes every call to the Timeout in delegate, so reading or changing a
 * timeout or deadline acts on the delegate's state. Since delegate is a public, non-final field,
 * pointing it at another Timeout redirects all later calls without replacing this wrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

public final class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout clearDeadline() {
        // The delegate's own result is returned, so chained setter calls continue on the delegate
        // rather than on this wrapper.
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long value) {
        return this.delegate.deadlineNanoTime(value);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long value, TimeUnit unit) {
        return this.delegate.timeout(value, unit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
