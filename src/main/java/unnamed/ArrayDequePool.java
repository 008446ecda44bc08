/*
 * Returns released PoolEntry objects to the shared static PoolEntry.pool deque, locking on the
 * deque so concurrent releases don't interleave.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ArrayDequePool extends ShimmerState {
    public ArrayDequePool(long timeoutMs) { super(timeoutMs); }
    @Override public final void release(Object node, Object notes) {
        PoolEntry entry = (PoolEntry) node; entry.getClass();
        ArrayDeque stack = PoolEntry.pool;
        synchronized (stack) { stack.offer(entry); }
    }
}
