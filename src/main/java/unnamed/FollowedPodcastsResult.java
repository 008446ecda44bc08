package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * The followed podcasts read from the database, with each one's stored new-episode count by
 * podcast id (-1 when none is stored).
 */
public final class FollowedPodcastsResult {
    public final List podcasts;
    public final ArrayMap newEpisodeCounts;

    public FollowedPodcastsResult(List podcasts, ArrayMap newEpisodeCounts) {
        this.podcasts = podcasts;
        this.newEpisodeCounts = newEpisodeCounts;
    }
}
