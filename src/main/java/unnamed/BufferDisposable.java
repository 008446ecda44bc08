/*
 * Cancels a suspended send into an EventChannel by clearing the buffer slot it occupies and
 * letting the channel trim its head. The whole step runs under the channel's monitor, so slot
 * checks and the trim do not interleave with other buffer updates.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class BufferDisposable implements DisposableHandle {
   public final EventChannel buffer;
   public final long index;
   public final Object item;
   public final Continuation2 continuation;

   public BufferDisposable(EventChannel buffer, long index, Object item, Continuation2 continuation) {
      this.buffer = buffer;
      this.index = index;
      this.item = item;
      this.continuation = continuation;
   }

   @Override
   public final void dispose() {
      EventChannel channel = this.buffer;
      synchronized (channel) {
         // Indices below the head have already left the buffer, so nothing is cleared.
         if (this.index >= channel.getHeadIndex()) {
            Object[] slots = channel.slots;
            long slotIndex = this.index;
            // Only clear the slot while it still holds this emitter.
            if (slots[(int) slotIndex & slots.length - 1] != this) {
               return;
            }
            AppUtils.setBufferAt(slots, slotIndex, AppUtils.noValue);
            channel.trimHead();
         }
      }
   }
}
