package unnamed;

/**
 * Asks the podcast screen to play the given episode with its current list as the queue.
 */
public final class EpisodeSelectedEvent {
    public final String episodeId;

    public EpisodeSelectedEvent(String episodeId) {
        this.episodeId = episodeId;
    }
}
