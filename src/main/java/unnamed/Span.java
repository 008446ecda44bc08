/*
 * Immutable value pairing a SpanSource with start and end longs; the constructor does not check
 * that start ≤ end.
 */
package unnamed;

public final class Span {
    public final long end;

    public final SpanSource source;

    public final long start;

    public Span(SpanSource source, long start, long end) {
        super();
        this.source = source;
        this.start = start;
        this.end = end;
    }

}
