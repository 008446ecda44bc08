package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Per-thread-slot pool of 8192-byte segments. Each slot is a linked stack whose head limit holds
 * the pooled byte total.
 */
public abstract class BufferPool {

    public static final DataSegment EMPTY_BUFFER;
    public static final int slotCount;
    public static final AtomicReference<DataSegment>[] slots;

    static {
        DataSegment emptyBuffer = new DataSegment(0, new byte[0], 0, false);
        EMPTY_BUFFER = emptyBuffer;
        // This rounds the processor count up to a power of two so that slotCount - 1 works as a
        // mask. For example, 6 CPUs give 11, then 8 slots, and 1 CPU gives 1 slot.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        slotCount = highestOneBit;
        AtomicReference<DataSegment>[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        slots = atomicReferenceArr;
    }

    public static final void recycle(DataSegment segment) {
        segment.getClass();
        // Only unlinked segments can be pooled. Shared segments are never pooled.
        if (segment.next != null || segment.prev != null) {
            ErrorUtils.requirementFailed("Failed requirement.");
            return;
        }
        int i = 0;
        if (!segment.shared) {
            AtomicReference<DataSegment> atomicReference = slots[(int) (Thread.currentThread().getId() & (((long) slotCount) - 1))];
            DataSegment lock = EMPTY_BUFFER;
            // EMPTY_BUFFER marks the slot as taken. If another thread holds it, this segment is
            // dropped instead of waiting.
            DataSegment andSet = atomicReference.getAndSet(lock);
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
            segment.limit = i + 8192;
            atomicReference.set(segment);
        }
    }

    public static final DataSegment obtain() {
        AtomicReference<DataSegment> atomicReference = slots[(int) (Thread.currentThread().getId() & (((long) slotCount) - 1))];
        DataSegment lock = EMPTY_BUFFER;
        DataSegment andSet = atomicReference.getAndSet(lock);
        // A busy slot gives a fresh segment. An empty slot has its null restored so the marker is
        // not left in place.
        if (andSet == lock) {
            return new DataSegment();
        }
        if (andSet == null) {
            atomicReference.set(null);
            return new DataSegment();
        }
        // The head is popped, and next and limit are cleared before reuse.
        atomicReference.set(andSet.next);
        andSet.next = null;
        andSet.limit = 0;
        return andSet;
    }
}
