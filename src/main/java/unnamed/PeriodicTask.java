/*
 * Each run sends a type-4 request for the source's session and URI, then reposts itself on the
 * handler, repeating every 30 seconds until close removes the pending callback.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.Closeable;

public final class PeriodicTask implements Runnable, Closeable {

    public final Handler handler;
    public boolean running;
    public final SessionClient source;

    public PeriodicTask(SessionClient source) {
        this.source = source;
        this.handler = PlatformUtil.createHandler(null);
    }

    @Override
    public final void close() {
        this.running = false;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        SessionClient source = this.source;
        InterceptorChainStep step = source.sender;
        Uri uri = source.uri;
        step.send(step.buildRequest(4, source.session, Anchor.EMPTY, uri));
        // The 30000 ms delay keeps the cycle going; nothing here starts the first run.
        this.handler.postDelayed(this, 30000);
    }
}
