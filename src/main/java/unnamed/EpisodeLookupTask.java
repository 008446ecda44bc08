/*
 * Runs as a Function1 in one of two modes fixed by the constructor. Mode 0 posts an episode
 * comment through the API service and returns the response body. Mode 1 resolves an Episode by
 * trying the local database, then a remote podcast load with a scan of its episodes, and finally a
 * single-episode fetch. The extra field holds the comment String or the HomePageActivity, so the
 * mode and extra must stay paired.
 */
package unnamed;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.EpisodeObject;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeLookupTask implements Function1 {
    public final int mode;
    public final String episodeId;
    public final String podcastId;
    public final String episodeUrl;
    // The activity in lookup mode, a request argument in comment mode
    public final Object extra;
    public final String episodeTitle;

    /**
     * Lookup-mode constructor: mode 1 sends invoke into the default branch, which casts extra to
     * the activity.
     */
    public EpisodeLookupTask(String episodeId, String podcastId, String episodeUrl, HomePageActivity context, String episodeTitle) {
        mode = 1;
        this.episodeId = episodeId;
        this.podcastId = podcastId;
        this.episodeUrl = episodeUrl;
        this.extra = context;
        this.episodeTitle = episodeTitle;
    }

    @Override
    public final Object invoke(Object task) {
        try {
            switch (mode) {
                case 0: {
                    String argument = (String) extra;
                    // execute() blocks the calling thread until the response arrives, and any
                    // IOException it throws reaches the caller through the outer catch.
                    return (SendCommentResult) ApiClient.getService()
                            .sendEpisodeCommentV2(episodeId, podcastId, episodeUrl, episodeTitle, argument)
                            .execute()
                            .body();
                }
                default: {
                    HomePageActivity context = (HomePageActivity) extra;
                    Episode episode = null;
                    try {
                        PodcastDatabase.getInstance();
                        episode = PodcastDatabase.findEpisodeById(episodeId);
                        PodcastDatabase.getInstance();
                        // The podcast is fetched remotely only when it is missing from the
                        // database, and an episode already found above may then be replaced by the
                        // remote copy.
                        if (PodcastDatabase.findPodcastById(podcastId) == null) {
                            PodcastInfo podcast = PodcastRepository.loadPodcastInfo(podcastId, episodeUrl);
                            // Touch the cached entry, then remove it
                            FileCacheLimiter manager = CacheManager.get(context.getApplication(), "PbAcache").fileLimiter;
                            File file = new File(manager.directory, "100708630");
                            long currentTimeMillis = System.currentTimeMillis();
                            Long time = currentTimeMillis;
                            file.setLastModified(currentTimeMillis);
                            manager.lastModifiedByFile.put(file, time);
                            file.delete();
                            Logger2.d("handleNotification1");
                            // lastLoadTime on the activity is zeroed whether or not the remote
                            // load returned a podcast.
                            context.lastLoadTime = 0L;
                            if (podcast != null) {
                                List<Episode> episodes = podcast.getPodcast().getEpisodes();
                                if (episodes != null) {
                                    Logger2.d("handleNotification2");
                                    int size = episodes.size();
                                    // The scan does not stop at the first hit, so if several
                                    // episodes share the id, the last one wins.
                                    for (int searchIdx = 0; searchIdx < size; searchIdx++) {
                                        if (Intrinsics.areEqual(episodes.get(searchIdx).getId(), episodeId)) {
                                            episode = episodes.get(searchIdx);
                                        }
                                    }
                                }
                            }
                        }
                        // As a last resort the episode is fetched on its own by id and title, and
                        // a response without an episode leaves the result null.
                        if (episode == null) {
                            DbUtils db = App.dbUtils;
                            EpisodeObject episodeInfo = EpisodeRepository.fetchEpisode(episodeId, episodeTitle);
                            Logger2.d("handleNotification3");
                            if (episodeInfo != null && episodeInfo.getEpisode() != null) {
                                episode = episodeInfo.getEpisode();
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception during the lookup is logged and swallowed, so invoke
                        // returns whatever episode was found so far, possibly null.
                        Logger2.e("error:%s", ex.toString());
                    }
                    return episode;
                }
            }
        } catch (Throwable undeclared$) {
            // Anything thrown, checked or not, propagates unwrapped; the throw only satisfies the
            // compiler, since rethrow$ never returns.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Comment-mode constructor: mode 0, with the comment argument stored in extra as a String.
     */
    public EpisodeLookupTask(String episodeId, String podcastId, String episodeUrl, String episodeTitle, String argument) {
        mode = 0;
        this.episodeId = episodeId;
        this.podcastId = podcastId;
        this.episodeUrl = episodeUrl;
        this.episodeTitle = episodeTitle;
        this.extra = argument;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
