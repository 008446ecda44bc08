package unnamed;

/**
 * Posted after a playlist's episodes were changed.
 */
public final class PlaylistUpdatedEvent {
}
