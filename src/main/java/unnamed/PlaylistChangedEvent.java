package unnamed;

/**
 * Posted after the episodes of a playlist were reordered.
 */
public final class PlaylistChangedEvent {
}
