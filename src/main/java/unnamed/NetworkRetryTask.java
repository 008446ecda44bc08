/*
 * Runs one delivery attempt for a request. It first queues a clock-based task on the persistent
 * store. If a network is connected it then sends the request at once; if not, it queues a delayed
 * retry that keeps the same attempt number. A NetworkUnavailableException instead schedules a
 * retry with the attempt raised by one, and onFinished always runs last.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable {
    public final TaskContext manager;
    public final BackendEntry request;
    public final int attempt;
    public final Runnable onFinished;

    public NetworkRetryTask(TaskContext manager, BackendEntry request, int attempt, Runnable onFinished) {
        this.manager = manager;
        this.request = request;
        this.attempt = attempt;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        TaskContext manager = this.manager;
        BackendEntry request = this.request;
        int attempt = this.attempt;
        Runnable onFinished = this.onFinished;

        StoreHandle storeHandle = manager.store;

        try {
            TimeSource clock = manager.clock;
            Objects.requireNonNull(clock);

            ((PersistentEventQueue) storeHandle).enqueue(new MultiTaskCallback(clock, 5));

            // A null active network is treated as disconnected.
            ConnectivityManager cm = (ConnectivityManager) manager.context.getSystemService("connectivity");
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if (ni == null || !ni.isConnected()) {
                // no connection: queue the request for a later attempt
                ((PersistentEventQueue) storeHandle).enqueue(new DelayedRetry(manager, request, attempt));
            } else {
                manager.execute(request, attempt);
            }
        } catch (NetworkUnavailableException e) {
            // Example: a failure on attempt 2 schedules attempt 3.
            manager.cacheStore.scheduleRetry(request, attempt + 1, false);
        } finally {
            // Runs even when another exception propagates out of the try.
            onFinished.run();
        }
    }
}
