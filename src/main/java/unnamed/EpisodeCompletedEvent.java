package unnamed;

import com.elrinix.app.podcast.model.Episode;

/**
 * Posted after an episode's played-completed flag was changed and stored.
 */
public final class EpisodeCompletedEvent {
    public final Episode episode;

    public EpisodeCompletedEvent(Episode episode) {
        this.episode = episode;
    }

    @Override
    public String toString() {
        return "EpisodeCompletedEvent{episode=" + (episode == null ? null : episode.getId()) + '}';
    }
}
