package unnamed;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.podcasttag.PodcastTagListActivity;

/**
 * The tag screen's podcast (for its title bar sheet): the stored copy, else the server's.
 */
public final class PodcastTagsLoader implements Invoker {
    public final PodcastTagListActivity activity;
    public final int kind;

    public PodcastTagsLoader(PodcastTagListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call(Object ignored) {
        Podcast podcast = PodcastDatabase.findPodcastById(activity.podcastId);
        if (podcast == null) {
            podcast = PodcastRepository.loadSinglePodcast(activity.podcastId, activity.podcastTagId);
        }
        return podcast;
    }
}
