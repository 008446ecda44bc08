/*
 * Tracks timeouts in a shared static pool guarded by one ReentrantLock. enter registers a task
 * through BitmapUtil.add only when it has a timeout or a deadline, and exit removes it from POOL
 * again. depth records whether the task is entered, and every read and write of it happens under
 * the lock.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledTask extends Timeout {
    public static final LoadErrorInfo POOL;
    public static final ReentrantLock poolLock;
    public static final Condition poolAvailable;
    public static PooledTask nextFree;
    public int poolIndex;
    public int depth;
    public long timestamp;
    /**
     * 60000 ms is 60 seconds, and MAX_IDLE_NS holds the same span in nanoseconds.
     */
    public static final long MAX_IDLE_MS = 60000L;
    public static final long MAX_IDLE_NS = 60000000000L;

    static {
        LoadErrorInfo loadErrorInfo = new LoadErrorInfo();
        loadErrorInfo.items = new PooledTask[8];
        POOL = loadErrorInfo;
        poolLock = new ReentrantLock();
        // The condition belongs to poolLock, so waiting on it or signalling it requires holding
        // that lock.
        Condition newCondition = poolLock.newCondition();
        newCondition.getClass();
        poolAvailable = newCondition;
    }

    public PooledTask() {
        this.poolIndex = -1;
    }
    public void reset(){}
    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;

        // A task with no timeout and no deadline is never registered, and its depth stays 0.
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }

        ReentrantLock localReentrantLock = poolLock;
        localReentrantLock.lock();
        try {
            // Calling enter twice without an exit in between throws.
            if (this.depth != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.depth = 1;
            BitmapUtil.add(this);
        } finally {
            localReentrantLock.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock localReentrantLock = poolLock;
        localReentrantLock.lock();
        try {
            int i = this.depth;
            this.depth = 0;

            // Depth 1 means enter registered the task, so it is removed from POOL and exit reports
            // false. Depth 2 returns true, and any other depth returns false. Depth is reset to 0
            // in every case.
            if (i == 1) {
                LoadErrorInfo heap = POOL;
                heap.remove(this);
                return false;
            } else if (i == 2) {
                return true;
            }
        } finally {
            localReentrantLock.unlock();
        }
        return false;
    }
}
