/*
 * Carries the podcast and episode ids of a download that was deleted. The podcastId is null when
 * the episode was not found in the loaded list.
 */
package unnamed;

/**
 * Posted after an episode's downloaded file was deleted.
 */
public final class EpisodeDeletedEvent {
    public final String podcastId;
    public final String episodeId;

    public EpisodeDeletedEvent(String podcastId, String episodeId) {
        this.podcastId = podcastId;
        this.episodeId = episodeId;
    }

    @Override
    public String toString() {
        return "EpisodeDeletedEvent{podcastId=" + podcastId + ", episodeId=" + episodeId + '}';
    }
}
