package unnamed;

/**
 * Wraps a PlayingState as a source. The reference is fixed at construction.
 */
public final class SourceWrapper2 extends SourceBase {

    public final PlayingState source;

    public SourceWrapper2(PlayingState source) {
        this.source = source;
    }
}
