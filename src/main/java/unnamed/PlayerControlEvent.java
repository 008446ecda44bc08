package unnamed;

/**
 * Player event that the lock-screen player subscribes to; nothing posts it.
 */
public final class PlayerControlEvent {
}
