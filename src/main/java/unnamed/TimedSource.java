/*
 * Abstract base that pairs a RangedUri with start and end times.
 */
package unnamed;

public abstract class TimedSource {
    public final long endTime;
    public final RangedUri source;
    public final long startTime;

    public TimedSource(RangedUri rangedUri, long j, long j2) {
        this.source = rangedUri;
        this.startTime = j;
        this.endTime = j2;
    }

    /**
     * Ignores the context and returns the stored source; subclasses may override this.
     */
    public RangedUri resolve(RequestContext requestContext) {
        return this.source;
    }
}
