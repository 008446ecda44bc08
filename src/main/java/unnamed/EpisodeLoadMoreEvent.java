package unnamed;

/**
 * Asks the podcast screen to load the next page of episodes.
 */
public final class EpisodeLoadMoreEvent {
}
