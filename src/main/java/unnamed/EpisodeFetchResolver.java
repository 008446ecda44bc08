/*
 * Resolves an episode id to an Episode in up to three steps. It first reads the local database. If
 * the podcast itself is not stored locally, it loads the podcast info remotely and scans its
 * episode list. If the episode is still missing, it falls back to EpisodeRepository.fetchEpisode.
 * Any exception is logged and ends the search with whatever was found so far, which may be null.
 */
package unnamed;

import android.app.Activity;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.EpisodeObject;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.ui.home.CategoryActivity;

import java.io.File;
import java.util.List;
import com.google.gson.Gson;

/**
 * Episode lookup function of a new-episode notification opened in CategoryActivity.
 */
public final class EpisodeFetchResolver implements ResultFunction {
    public final Object context;
    public final String episodeId;
    public final Object extra;
    public final Object podcastId;
    public final Object source;

    public EpisodeFetchResolver(CategoryActivity context, String episodeId, String podcastId, String extra, String source) {
        this.context = context;
        this.episodeId = episodeId;
        this.podcastId = podcastId;
        this.extra = extra;
        this.source = source;
    }

    @Override
    public Object call(Object input) {
        Activity context = (CategoryActivity) this.context;
        String episodeId = this.episodeId;
        String podcastId = (String) this.podcastId;
        String forceFlag = (String) this.extra;
        String source = (String) this.source;
        // This cast runs before the try, so input must be a String or null; any other type throws
        // ClassCastException out of call.
        String itemCallback = (String) input;
        int i = CategoryActivity.DEFAULT_FLAG;
        Episode episode = null;
        try {
            PodcastDatabase.getInstance().getClass();
            // A local hit is kept unless a later step replaces it.
            episode = PodcastDatabase.findEpisodeById(episodeId);
            PodcastDatabase.getInstance().getClass();
            // The remote podcast load runs only when the podcast row is absent. A stored podcast
            // with a missing episode skips straight to the single-episode fetch below.
            if (PodcastDatabase.findPodcastById(podcastId) == null) {
                PodcastInfo podcastInfo = PodcastRepository.loadPodcastInfo(podcastId, forceFlag);
                FileCacheLimiter store = CacheManager.get(context.getApplication(), "PbAcache").fileLimiter;
                store.getClass();
                // touch the cache entry, then delete its file
                File file = new File(store.directory, "100708630");
                long currentTimeMillis = System.currentTimeMillis();
                Long lastUsed = currentTimeMillis;
                file.setLastModified(currentTimeMillis);
                store.lastModifiedByFile.put(file, lastUsed);
                file.delete();
                Logger2.debug("handleNotification1");
                // A null podcastInfo or a null episode list skips the scan and leaves episode as
                // the database result. A match in the scan overrides that result.
                if (podcastInfo != null) {
                    List<Episode> episodes = podcastInfo.getPodcast().getEpisodes();
                    if (episodes != null) {
                        Logger2.debug("handleNotification2");
                        for (int index = 0; index < episodes.size(); index++) {
                            // There is no break, so if ids repeat the last match wins. An episode
                            // with a null id is skipped.
                            if (episodes.get(index).getId() != null && episodes.get(index).getId().equals(episodeId)) {
                                episode = episodes.get(index);
                            }
                        }
                    }
                }
            }
            // The remote fetch runs only when both earlier steps missed. It returns the fetched
            // episode when both the wrapper and its episode are non-null, and null otherwise.
            if (episode == null) {
                DbUtils dbUtil = App.dbUtils;
                MediaUtil2.getDbUtils();
                new Gson();
                EpisodeObject episodeObject = EpisodeRepository.fetchEpisode(episodeId, source);
                Logger2.debug("handleNotification3");
                if (episodeObject != null && episodeObject.getEpisode() != null) {
                    return episodeObject.getEpisode();
                }
            }
            return episode;
        } catch (Exception e) {
            Logger2.error("error:%s", e.toString());
            return episode;
        }
    }
}
