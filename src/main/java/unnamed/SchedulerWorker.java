/*
 * Runs actions for one subscriber on a PooledWorker taken from a PeriodicTaskScheduler. The
 * constructor reuses a pending worker or makes a new one, and takes the shared shutdown worker
 * when the pool is already unsubscribed. Each scheduled task is tracked in this object's
 * CompositeSubscription. unsubscribe releases the worker once and cancels those tasks, and recycle
 * puts the worker back in the pending queue.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

public final class SchedulerWorker extends TaskScheduler implements Action {
    public final CompositeSubscription subscriptions;
    public final PeriodicTaskScheduler pool;
    public final PooledWorker task;

    public final AtomicBoolean unsubscribed;

    public SchedulerWorker(final PeriodicTaskScheduler pool) {
        super();
        this.subscriptions = new CompositeSubscription();
        this.pool = pool;
        this.unsubscribed = new AtomicBoolean();
        PooledWorker worker;
        if (pool.subscriptions.unsubscribed) {
            worker = ShutdownWorkers.SHUTDOWN_WORKER;
        } else {
            do {
                if (pool.pending.isEmpty()) {
                    worker = new PooledWorker(pool.threadFactory);
                    // New workers are added to the pool's subscriptions, so unsubscribing the pool
                    // reaches them.
                    pool.subscriptions.add(worker);
                    break;
                }

                // poll can return null if another thread empties the queue after the isEmpty
                // check, so the loop retries, and it creates a new worker if the queue is now
                // empty.
                worker = (PooledWorker) pool.pending.poll();
            } while(worker == null);
        }

        this.task = worker;
    }

    // Hands the worker back to the pool with a new expiration time.
    @Override
    public final void recycle() {
        PeriodicTaskScheduler pool = this.pool;
        pool.getClass();
        PooledWorker task = this.task;
        // The deadline is measured on the System.nanoTime clock, delayNanos after the moment of
        // recycling.
        task.expirationTime = System.nanoTime() + pool.delayNanos;
        pool.pending.offer(task);
    }

    @Override
    public final Subscription scheduleOn(final Action action) {
        // Delegates with zero delay and a null unit.
        return this.scheduleWithDelay(action, 0L, (TimeUnit) null);
    }

    @Override
    public final Subscription scheduleWithDelay(final Action action, final long delay, final TimeUnit unit) {
        if (this.subscriptions.unsubscribed) {
            // Once this worker is unsubscribed, new actions are not scheduled and get the shared
            // unsubscribed subscription instead.
            return Subscriptions.UNSUBSCRIBED;
        } else {
            WorkerAction workerAction = new WorkerAction(this, action);
            ScheduledTask scheduled = this.task.schedule(workerAction, delay, unit);
            this.subscriptions.add(scheduled);
            CompositeSubscription parent = this.subscriptions;
            // The scheduled task also holds an OnceUnsubscriber tied to itself and to this
            // worker's composite.
            scheduled.subscriptions.add(new OnceUnsubscriber(scheduled, parent, 1));
            return scheduled;
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptions.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        // compareAndSet makes task.release run only on the first unsubscribe, even when calls
        // race; the composite is unsubscribed on every call.
        if (this.unsubscribed.compareAndSet(false, true)) {
            this.task.release(this);
        }

        this.subscriptions.unsubscribe();
    }
}
