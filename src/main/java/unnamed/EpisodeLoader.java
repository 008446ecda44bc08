package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.EpisodeObject;

import rx.functions.Func1;

/**
 * Loads the audio player's episode and its podcast, from the local database first and from the
 * API on a miss, into the view model's currentEpisode/currentPodcast. Blocking, so it runs on an
 * io scheduler. Returns 0 when both were found, 1 without an episode, 2 without its podcast.
 */
public final class EpisodeLoader implements Func1<Object, Integer> {
    public final EpisodeViewModel viewModel;
    public final String episodeId;
    /** Only kind 0 (the player's own load) exists. */
    public final int kind;
    public final String idTag;

    public EpisodeLoader(EpisodeViewModel viewModel, String episodeId, int kind, String idTag) {
        this.viewModel = viewModel;
        this.episodeId = episodeId;
        this.kind = kind;
        this.idTag = idTag;
    }

    @Override
    public Integer call(Object ignored) {
        Episode episode = PodcastDatabase.findEpisodeById(episodeId);
        if (episode == null) {
            EpisodeObject episodeObject = EpisodeRepository.fetchEpisode(episodeId, idTag);
            if (episodeObject != null) {
                episode = episodeObject.getEpisode();
            }
        }
        if (episode == null) {
            return 1;
        }
        String podcastId = episode.getPodcast_id();
        Podcast podcast = PodcastDatabase.findPodcastById(podcastId);
        if (podcast == null) {
            podcast = PodcastRepository.loadSinglePodcast(podcastId, idTag);
        }
        if (podcast == null) {
            return 2;
        }
        viewModel.currentEpisode = episode;
        viewModel.currentPodcast = podcast;
        return 0;
    }
}
