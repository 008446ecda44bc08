/*
 * Pools reusable okio Segments so buffers are recycled instead of reallocated. Each thread maps by
 * its id to one slot, and each slot holds a singly linked stack of segments. recycle pushes onto
 * that stack and obtain pops from it. A call claims a slot by swapping in EMPTY_BUFFER as a lock
 * marker, and the call that took the slot must store a stack back to release it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import okio.Segment;

public abstract class BufferPool {

    public static final Segment EMPTY_BUFFER;
    public static final int slotCount;
    public static final AtomicReference<Segment>[] slots;

    static {
        Segment emptyBuffer = new Segment(new byte[0], 0, 0, false, false);
        EMPTY_BUFFER = emptyBuffer;
        // Rounds 2×cores−1 down to a power of two, so masking a thread id with slotCount−1 picks a
        // slot: 4 cores give 7 and then 4 slots, and thread id 13 with 8 slots lands in slot 13 &
        // 7 = 5.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        slotCount = highestOneBit;
        AtomicReference<Segment>[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        slots = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int i = 0;
        if (!segment.shared) {
            AtomicReference<Segment> atomicReference = slots[(int) (Thread.currentThread().getId() & (((long) slotCount) - 1))];
            Segment lock = EMPTY_BUFFER;
            Segment andSet = atomicReference.getAndSet(lock);
            if (andSet == lock) {
                return;
            }
            if (andSet != null) {
                i = andSet.limit;
            }
            // The slot is full; keep its contents and drop this segment.
            if (i >= 65536) {
                atomicReference.set(andSet);
                return;
            }
            segment.next = andSet;
            segment.pos = 0;
            // The head's limit holds the slot's total pooled bytes. An empty slot gives 8192, and
            // a slot already holding 57344 gives 65536, after which further recycles are dropped.
            segment.limit = i + 8192;
            atomicReference.set(segment);
        }
    }

    public static final Segment obtain() {
        AtomicReference<Segment> atomicReference = slots[(int) (Thread.currentThread().getId() & (((long) slotCount) - 1))];
        Segment lock = EMPTY_BUFFER;
        Segment andSet = atomicReference.getAndSet(lock);
        if (andSet == lock) {
            return new Segment();
        }
        if (andSet == null) {
            atomicReference.set(null);
            return new Segment();
        }
        // Storing the next segment both pops the head and releases the slot lock.
        atomicReference.set(andSet.next);
        andSet.next = null;
        andSet.limit = 0;
        return andSet;
    }
}
