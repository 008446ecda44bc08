/*
 * Bundles an executor, a backend registry, a work scheduler, an event store and a synchronization
 * guard as final fields set once in the constructor, beside one static logger.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class Dependencies {

    /**
     * Static, so every instance shares one logger, named after TransportRuntime rather than this
     * class.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;

    /**
     * Holds the BackendRegistry under the name database; cache, clock and config likewise hold the
     * scheduler, event store and guard.
     */
    public final BackendRegistry database;

    public final WorkScheduler cache;

    public final EventStore clock;

    public final SynchronizationGuard config;

    /**
     * Stores each argument as given, with no null check on any of them.
     */
    public Dependencies(
            final Executor executor,
            final BackendRegistry database,
            final WorkScheduler cache,
            final EventStore clock,
            final SynchronizationGuard config) {
        this.executor = executor;
        this.database = database;
        this.cache = cache;
        this.clock = clock;
        this.config = config;
    }
}
