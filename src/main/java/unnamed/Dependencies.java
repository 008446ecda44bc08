package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class Dependencies {

    /**
     * The logger is static, so every instance shares it.
     */
    public static final Logger logger = Logger.getLogger(ChannelNotifier.class.getName());

    public final Executor executor;

    public final Database database;

    public final CacheStore cache;

    public final Clock clock;

    public final Config config;

    /**
     * Each argument is stored exactly as given, with no null check here.
     */
    public Dependencies(
            final Executor executor,
            final Database database,
            final CacheStore cache,
            final Clock clock,
            final Config config) {
        this.executor = executor;
        this.database = database;
        this.cache = cache;
        this.clock = clock;
        this.config = config;
    }
}
