package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.lidroid.xutils.http.HttpHandler;

/**
 * Removes the downloaded file of an episode and clears its download state in the database.
 */
public final class DownloadFileChecker {

    /**
     * The stored episode with its download state cleared, or null when it is not stored. Its file,
     * if any, is deleted.
     */
    public Episode deleteDownloadedFile(String episodeId) {
        Episode episode = PodcastDatabase.findEpisodeById(episodeId);
        if (episode == null) {
            return null;
        }
        String fileSavePath = episode.getFileSavePath();
        episode.setState(HttpHandler.State.NULL);
        episode.setProgress(0);
        episode.setFileLength(0);
        PodcastDatabase.updateDownloadState(episode);
        RxDisposableUtils.deleteFile(fileSavePath);
        return episode;
    }
}
