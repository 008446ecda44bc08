package unnamed;

/**
 * Player event that the playlist screens subscribe to; nothing posts it.
 */
public final class PlayerPlayedEvent {
}
