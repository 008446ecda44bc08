package unnamed;

/**
 * Held by the player service for the lifetime of one service instance; nothing in the app stores
 * into it yet.
 */
public final class EpisodeCache {
}
