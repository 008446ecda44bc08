package unnamed;

import java.io.InterruptedIOException;

/**
 * Every call goes straight to the delegate. The delegate is public and can be replaced, which
 * redirects all later calls; it must be non-null whenever a method runs.
 */
public final class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout a() {
        return this.delegate.a();
    }

    @Override
    public final Timeout b() {
        return this.delegate.b();
    }

    @Override
    public final long c() {
        return this.delegate.c();
    }

    @Override
    public final Timeout d(long value) {
        return this.delegate.d(value);
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }

    @Override
    public final void f() throws InterruptedIOException {
        this.delegate.f();
    }

    @Override
    public final Timeout g(long value) {
        return this.delegate.g(value);
    }
}
