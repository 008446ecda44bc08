package unnamed;

import java.util.logging.Level;

/**
 * Runs on one thread, handing each queued item to the dispatcher in order. It stops once the queue
 * stays empty for about a second.
 */
public final class QueueWorker implements Runnable {
    public final DeleteCommentTask queue = new DeleteCommentTask(18, false);
    public volatile boolean running;
    public final EventBus dispatcher;

    public QueueWorker(EventBus dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override public final void run() {
        QueueItem event;
        try {
            while (true) {
                // block until an item arrives or a second has passed
                synchronized (queue) {
                    if (queue.head == null) {
                        queue.wait(1000);
                    }
                    // Returns null after a timeout or a wakeup with nothing queued. That case
                    // falls through to the final check below.
                    event = queue.poll();
                }

                // look at the queue once more under this worker's lock before giving up the thread
                if (event == null) {
                    synchronized (this) {
                        event = queue.poll();

                        // nothing left: hand back control of the thread.
                        if (event == null) {
                            running = false;
                            return;
                        }
                    }
                }

                dispatcher.invokeSubscriber(event);
            }

        } catch (InterruptedException e) {
            dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Cleared on every exit, including an exception from a subscriber, so the worker is
            // never left marked running.
            running = false;
        }
    }
}
