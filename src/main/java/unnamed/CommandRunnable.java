/*
 * Runnable that forwards to one of two static DelayMetCommandHandler methods on the stored
 * handler, chosen by kind.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class CommandRunnable implements Runnable {
    public final int kind;
    public final DelayMetCommandHandler handler;

    public CommandRunnable(DelayMetCommandHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DelayMetCommandHandler.a(handler);
                break;
            // Every kind other than 0, including negative values, runs b rather than a.
            default:
                DelayMetCommandHandler.b(handler);
                break;
        }
    }
}
