/*
 * Makes threads that run the runnable wrapped in a ShimmerHolder on a WorkerThread, each named
 * from the prefix and a counter kept per factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String prefix;
    public final boolean daemon;

    public NamedThreadFactory(ThreadFactoryConfig config, String prefix, boolean daemon) {
        this.prefix = prefix;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ShimmerHolder shimmerHolder = new ShimmerHolder(4, this, runnable);
        Thread thread = new WorkerThread(shimmerHolder);
        // getAndIncrement gives each call its own number even under concurrent calls: prefix
        // "source" yields glide-source-thread-0, then glide-source-thread-1.
        thread.setName("glide-" + this.prefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
