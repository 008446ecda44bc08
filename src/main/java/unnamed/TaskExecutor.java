/*
 * Gives every instance the same static cached thread pool, created at class load; enabled starts
 * true and pendingTasks starts null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    @Nullable
    public ArrayList pendingTasks;
    public boolean enabled = true;
    public static final ExecutorService EXECUTOR;
    public final ExecutorService executor;

    static {
        // A cached pool adds threads on demand and reuses idle ones.
        EXECUTOR = Executors.newCachedThreadPool();
    }

    public TaskExecutor() {
        super();
        this.executor = TaskExecutor.EXECUTOR;
    }
}
