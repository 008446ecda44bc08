/*
 * Fans download events out to every registered listener entry, each on that entry's own handler.
 * The start, pause, stop, progress and error methods each walk the shared listener list. Each
 * wraps every listener in a small runnable that also receives this dispatcher.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    /**
     * Elements must be ListenerEntry instances, or dispatch fails on the cast. Iteration works on
     * a snapshot, so listeners added or removed mid-dispatch take effect from the next event.
     */
    public final CopyOnWriteArrayList listeners;
    public final int priority;
    public final MediaPeriodId source;

    public EventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int i, MediaPeriodId periodId) {
        this.listeners = copyOnWriteArrayList;
        this.priority = i;
        this.source = periodId;
    }

    /**
     * Start, pause and stop build the same CallbackRunnable and differ only in its int argument: 2
     * here, 1 for pause and 0 for stop.
     */
    public final void dispatchStart() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            DownloadListener downloadListener = listenerEntry.listener;
            // postOrRun runs the runnable at once when called on the handler's looper thread and
            // posts it otherwise, so delivery can be synchronous or deferred.
            Util.postOrRun(listenerEntry.handler, new CallbackRunnable(this, downloadListener, 2));
        }
    }

    public final void dispatchPause() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            DownloadListener downloadListener = listenerEntry.listener;
            Util.postOrRun(listenerEntry.handler, new CallbackRunnable(this, downloadListener, 1));
        }
    }

    public final void dispatchProgress(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            DownloadListener downloadListener = listenerEntry.listener;
            Util.postOrRun(listenerEntry.handler, new ProgressEventTask(this, downloadListener, i, 3));
        }
    }

    public final void dispatchError(Exception exc) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            DownloadListener downloadListener = listenerEntry.listener;
            Util.postOrRun(listenerEntry.handler, new ErrorEventTask(this, downloadListener, 1, exc));
        }
    }

    public final void dispatchStop() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry listenerEntry = (ListenerEntry) it.next();
            DownloadListener downloadListener = listenerEntry.listener;
            Util.postOrRun(listenerEntry.handler, new CallbackRunnable(this, downloadListener, 0));
        }
    }
}
