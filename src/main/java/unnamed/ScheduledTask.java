/*
 * TimerTask that runs one of two jobs selected by subtype. Subtype 0 notifies a
 * PeriodicListenerGroup's listeners through its MediaClient and reposts itself, so it repeats
 * every intervalMillis. Any other subtype flushes an ItemQueue's pending item ids into one fetch
 * request and attaches a FetchResultCallback to the pending result.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {
    public final int subtype;
    public final Object payload;

    public ScheduledTask(Object obj, int i) {
        super();
        this.subtype = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (subtype) {
            case 0:
                PeriodicListenerGroup group = (PeriodicListenerGroup) payload;
                MediaClient client = group.client;
                HashSet listeners = group.listeners;
                ClientLogger logger = MediaClient.LOG;
                client.notifyListeners(listeners);
                // Posting this same task back to the client's handler keeps the notification cycle
                // repeating at the group's interval.
                group.client.handler.postDelayed(this, group.intervalMillis);
                break;
            default:
                ItemQueue queue = (ItemQueue) payload;
                ArrayDeque pendingIds = queue.pendingItemIds;
                // A batch is sent only when ids are waiting, no result is outstanding and activeId
                // is nonzero, which keeps at most one fetch in flight per queue.
                if (!pendingIds.isEmpty() && queue.pendingResult == null && queue.activeId != 0L) {
                    MediaClient queueClient = queue.client;
                    int[] ids = PatternHolder.toIntArray(pendingIds);
                    queueClient.getClass();
                    // Request submission must happen on the main thread; the check runs before the
                    // client is used.
                    IntentUtils.checkMainThread("Must be called from the main thread.");
                    BasePendingResult pendingResult;
                    // When requests cannot be sent, an error result is still stored and given the
                    // callback, so the queue's pending result is always settled through the same
                    // path.
                    if (queueClient.canSendRequests()) {
                        FetchItemsRequest request = new FetchItemsRequest(queueClient, ids, 1);
                        MediaClient.submit(request);
                        pendingResult = request;
                    } else {
                        pendingResult = MediaClient.createErrorResult();
                    }
                    queue.pendingResult = pendingResult;
                    pendingResult.setResultCallback(new FetchResultCallback(queue, 1));
                    // The ids were already copied into the int array, so clearing the deque here
                    // does not affect the submitted request.
                    pendingIds.clear();
                }
                break;
        }
    }
}
