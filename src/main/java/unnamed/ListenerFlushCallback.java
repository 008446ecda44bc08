/*
 * Delivers pending iteration-finished events to the listeners of one ListenerSet when its handler
 * runs this callback. It walks the set's listener list in order and hands each live listener with
 * a pending event the flags gathered so far. It stops early if another what-0 message is already
 * queued, so the rest of the list is served by that later message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class ListenerFlushCallback implements Handler.Callback {
    public final ListenerSet listenerSet;

    public ListenerFlushCallback(ListenerSet listenerSet) {
        this.listenerSet = listenerSet;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet listenerSet = this.listenerSet;
        Iterator it = listenerSet.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            IterationFinishedEvent iterationFinishedEvent = listenerSet.iterationFinishedEvent;
            // Released listeners and listeners with no pending event are skipped, but the
            // queued-message check below still runs for them.
            if (!listenerHolder.released && listenerHolder.needsIterationFinishedEvent) {
                FlagSet flags = listenerHolder.flagsBuilder.build();
                // The builder and pending flag are reset before invoke, so any flags added while
                // the listener runs go into the fresh builder and count as a new pending event.
                listenerHolder.flagsBuilder = new ChunkIterator(4);
                listenerHolder.needsIterationFinishedEvent = false;
                iterationFinishedEvent.invoke(listenerHolder.listener, flags);
            }
            // Returning as soon as a what-0 message is waiting leaves the remaining listeners to
            // that message's pass instead of flushing twice.
            if (listenerSet.handlerWrapper.handler.hasMessages(0)) {
                return true;
            }
        }
        // Both exits report the message as handled.
        return true;
    }
}
