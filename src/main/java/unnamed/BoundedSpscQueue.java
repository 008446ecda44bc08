/*
 * Bounded queue in which each slot is addressed through Unsafe as ARRAY_BASE plus (index & mask)
 * shifted by ELEMENT_SHIFT. For example, with mask 7, index 9 maps to slot 1. A non-null slot at
 * the producer index means the queue is full, and a null slot at the consumer index means it is
 * empty. Each side writes its slot before it advances its index with an ordered write, so the
 * other thread sees the element before the index moves.
 */
package unnamed;

import sun.misc.Unsafe;

/* Single-producer single-consumer array queue using ordered Unsafe writes. */
public final class BoundedSpscQueue extends BaseSpscQueue {
    @Override
    public final boolean isEmpty() {
        Unsafe unsafe = UnsafeHolder.unsafe;
        return unsafe.getLongVolatile(this, SpscProducerFields.producerIndexAddress) == unsafe.getLongVolatile(this, BaseSpscQueue.consumerIndexAddress);
    }

    @Override
    public final boolean offer(Object e) {
        // Null is rejected because a null slot is how poll detects an empty queue.
        if (e != null) {
            // producerIndex is read without a volatile read, which assumes offer is only ever
            // called from one thread.
            long j = this.producerIndex;
            long j2 = (((long) this.mask) & j) << ((long) QueueConstants.ELEMENT_SHIFT);
            long j3 = ((long) QueueConstants.ARRAY_BASE) + j2;
            Unsafe unsafe = UnsafeHolder.unsafe;
            Object[] objArr = this.buffer;
            // The slot has not yet been cleared by poll, so the queue is full and the element is
            // not stored.
            if (unsafe.getObjectVolatile(objArr, j3) != null) {
                return false;
            }
            unsafe.putOrderedObject(objArr, j3, e);
            unsafe.putOrderedLong(this, SpscProducerFields.producerIndexAddress, j + 1);
            return true;
        }
        ParamChecks.throwNullParameter("null elements not allowed");
        return false;
    }

    @Override
    public final Object peek() {
        // Returns the head without removing it, or null when the queue is empty.
        long j = QueueConstants.ARRAY_BASE + ((((long) this.mask) & this.consumerIndex) << ((long) QueueConstants.ELEMENT_SHIFT));
        Unsafe unsafe = UnsafeHolder.unsafe;
        Object[] objArr = this.buffer;
        return unsafe.getObjectVolatile(objArr, j);
    }

    @Override
    public final Object poll() {
        long j = this.consumerIndex;
        long j2 = (((long) this.mask) & j) << ((long) QueueConstants.ELEMENT_SHIFT);
        long j3 = ((long) QueueConstants.ARRAY_BASE) + j2;
        Unsafe unsafe = UnsafeHolder.unsafe;
        Object[] objArr = this.buffer;
        Object objectVolatile = unsafe.getObjectVolatile(objArr, j3);
        if (objectVolatile == null) {
            return null;
        }
        // The slot is cleared before the consumer index advances, so offer can reuse it only once
        // it is empty.
        unsafe.putOrderedObject(objArr, j3, null);
        unsafe.putOrderedLong(this, BaseSpscQueue.consumerIndexAddress, j + 1);
        return objectVolatile;
    }

    @Override
    public final int size() {
        Unsafe unsafe = UnsafeHolder.unsafe;
        long j = unsafe.getLongVolatile(this, BaseSpscQueue.consumerIndexAddress);
        // retry until the consumer index is stable around the producer index read
        while (true) {
            long params = unsafe.getLongVolatile(this, SpscProducerFields.producerIndexAddress);
            long j2 = unsafe.getLongVolatile(this, BaseSpscQueue.consumerIndexAddress);
            if (j == j2) {
                return (int) (params - j2);
            }
            j = j2;
        }
    }

    public BoundedSpscQueue(int i) {
        super(i);
    }
}
