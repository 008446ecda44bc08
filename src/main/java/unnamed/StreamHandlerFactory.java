/*
 * Creates one RealStreamChain per request. Every chain shares the pool, route selector and timeout
 * configuration built in the constructor, while each request gets its own CacheAnalyzer.
 */
package unnamed;

public final class StreamHandlerFactory implements StreamHandlerFactoryInterface {
    public final ConnectionPool pool;
    public final MultiResultCallback routeSelector;
    public final CacheStore cookieStore;
    public final TimeoutConfig timeoutConfig;

    public StreamHandlerFactory(ConnectionPool pool, ListFiller nextInterceptor) {
        MultiResultCallback hMR = new MultiResultCallback(nextInterceptor, 14);
        CacheStore cookieJar = new CacheStore(14);
        TimeoutConfig tp = new TimeoutConfig(16);

        this.pool = pool;
        this.routeSelector = hMR;
        this.cookieStore = cookieJar;
        this.timeoutConfig = tp;

    }

    @Override
    public final StreamChain createHandler(ChainRequest httpRequest) {
        // createAnalyzer runs once per call, so no analyzer is shared between chains.
        CacheAnalyzer cacheAnalyzer = cookieStore.createAnalyzer(httpRequest);
        return new RealStreamChain(httpRequest, pool, routeSelector, cacheAnalyzer, timeoutConfig);
    }
}
