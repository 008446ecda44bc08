package unnamed;

/**
 * Posted after the seek step setting changed; step is in seconds.
 */
public final class SeekbarStepEvent {
    public int step;

    @Override
    public String toString() {
        return "SeekbarStepEvent{step=" + step + '}';
    }
}
