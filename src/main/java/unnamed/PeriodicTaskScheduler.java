/*
 * Runs a repeating task on a single scheduler thread when a time unit is given, and tears it down
 * on dispose. The constructor converts the interval to nanoseconds and uses it both as the initial
 * delay and as the gap between runs. Without a unit, no executor or future is created and both
 * stay null.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler {
    public final ThreadFactory threadFactory;
    public final long delayNanos;
    public final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;

    public PeriodicTaskScheduler(Scheduler scheduler, long time, TimeUnit timeUnit) {
        ScheduledExecutorService scheduledExecutorService;
        this.threadFactory = scheduler;
        long delay = 0;
        if (timeUnit != null) {
            // Example: 30 with TimeUnit.SECONDS gives 30000000000 ns, so the first run starts
            // after 30 s and each later run starts 30 s after the previous one ends.
            delay = timeUnit.toNanos(time);
        }
        this.delayNanos = delay;
        ScheduledFuture scheduledFuture = null;
        if (timeUnit != null) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1, new ThreadFactoryWrapper(scheduler));
            ExecutorTask.configureExecutor(scheduledExecutorService);
            // scheduleWithFixedDelay rejects a delay that is not positive, so time must be above
            // zero whenever a unit is passed.
            scheduledFuture = scheduledExecutorService.scheduleWithFixedDelay(new TaskRunnable3(this, 3), delay, delay, TimeUnit.NANOSECONDS);
        } else {
            scheduledExecutorService = null;
        }
        this.executor = scheduledExecutorService;
        this.future = scheduledFuture;
    }

    public final void dispose() {
        CompositeSubscription compositeSubscription = this.subscriptions;
        try {
            ScheduledFuture scheduledFuture = this.future;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
            ScheduledExecutorService scheduledExecutorService = this.executor;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdownNow();
            }
        } finally {
            // The finally block releases the subscriptions even if cancelling or shutting down
            // throws.
            compositeSubscription.unsubscribe();
        }
    }
}
