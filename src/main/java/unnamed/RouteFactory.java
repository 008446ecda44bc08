package unnamed;

public interface RouteFactory {
    /**
     * Builds a list for one track index from its key and its per-format support values.
     */
    ArrayBackedImmutableList create(int trackIndex, TrackGroupKey key, int[] formatSupports);
}
