package unnamed;

/**
 * Playlist event that the lock-screen player subscribes to; nothing posts it.
 */
public final class PlaylistEvent {
}
