/*
 * TaskFactory whose create returns a new AbstractTaskScheduler on every call, wrapping the target
 * chosen at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

// kind 0: target is a Handler; kind 1: target is a Scheduler
public final class HandlerFactory extends TaskFactory {
    public final int kind;
    public final Object target;

    public HandlerFactory(Looper looper) {
        kind = 0;
        // The Handler is built once here, so every HandlerExecutor from create shares it.
        target = new Handler(looper);
    }

    public HandlerFactory(Scheduler scheduler) {
        kind = 1;
        target = scheduler;
    }

    @Override
    public final AbstractTaskScheduler create() {
        switch (kind) {
            case 0:
                return new HandlerExecutor((Handler) target);
            // Any kind other than 0 takes this branch.
            default:
                return new ExecutorTask((Scheduler) target);
        }
    }
}
