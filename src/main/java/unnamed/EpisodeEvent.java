package unnamed;

import com.elrinix.app.podcast.model.Episode;

/**
 * Posted after an episode was liked or unliked; carries the episode with its new like state.
 */
public final class EpisodeEvent {
    public final Episode episode;

    public EpisodeEvent(Episode episode) {
        this.episode = episode;
    }
}
