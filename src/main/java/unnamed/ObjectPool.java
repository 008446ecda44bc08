/*
 * Lends out reusable PoolItem objects from a slot array that is built on first use, then takes
 * them back, counting how many are out. Subclasses supply new items and the first array. acquire
 * and release both lock on the pool. release resumes the continuations an item hands back only
 * after it has left the lock.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ObjectPool {
    public int count;
    public int cursor;
    public PoolItem[] slots;

    public abstract PoolItem newItem();

    public abstract PoolItem[] newArray();

    public final PoolItem acquire() {
        PoolItem poolItem;
        synchronized (this) {
            PoolItem[] poolItemArr = this.slots;
            if (poolItemArr == null) {
                poolItemArr = newArray();
                this.slots = poolItemArr;
            } else if (this.count >= poolItemArr.length) {
                poolItemArr = (PoolItem[]) Arrays.copyOf(poolItemArr, poolItemArr.length * 2);
                this.slots = poolItemArr;
            }
            int i = this.cursor;
            // Scan slots round-robin from the cursor until one can be taken.
            do {
                poolItem = poolItemArr[i];
                if (poolItem == null) {
                    poolItem = newItem();
                    poolItemArr[i] = poolItem;
                }
                i++;
                if (i >= poolItemArr.length) {
                    i = 0;
                }
            } while (!poolItem.tryAcquire(this));
            // The cursor is left one past the slot just taken, wrapping to 0, so the next acquire
            // starts its scan there.
            this.cursor = i;
            this.count++;
        }
        return poolItem;
    }

    public final void release(PoolItem poolItem) {
        Continuation[] continuationArrDetach;
        synchronized (this) {
            int i = this.count - 1;
            this.count = i;
            // With no items out, the next scan starts again at slot 0.
            if (i == 0) {
                this.cursor = 0;
            }
            // A null item fails here with NullPointerException, before detach is called.
            poolItem.getClass();
            continuationArrDetach = poolItem.detach(this);
        }
        // Continuations run outside the lock, so their code never runs while other threads wait on
        // the pool; null entries are skipped.
        for (Continuation continuation : continuationArrDetach) {
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
