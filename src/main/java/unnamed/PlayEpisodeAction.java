/*
 * Resolves an episode to play and hands results out through holders. The local database is
 * searched first, then the repository is asked with podcastId, and an episode
 * Episode.checkPlayable rejects ends the call with an exception. On success the episode, its media
 * type and the id list go into episodeRef, mediaTypeRef and idListRef, a log line is written and
 * the episode is returned.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.EpisodeObject;
import com.elrinix.app.podcast.player.LastPlayHistory;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class PlayEpisodeAction implements Function1 {
    public final String episodeId;
    public final String podcastId;
    public final ObjectHolder episodeRef;
    public final ObjectHolder mediaTypeRef;
    public final String[] idList;
    public final ObjectHolder idListRef;

    public PlayEpisodeAction(String str, String str2, ObjectHolder objectHolder, ObjectHolder objectHolder2, String[] strArr, ObjectHolder objectHolder3) {
        this.episodeId = str;
        this.podcastId = str2;
        this.episodeRef = objectHolder;
        this.mediaTypeRef = objectHolder2;
        this.idList = strArr;
        this.idListRef = objectHolder3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Integer num = (Integer) obj;
            PodcastDatabase.getInstance().getClass();
            String str = this.episodeId;
            Episode episode = PodcastDatabase.findEpisodeById(str);
            if (episode == null) {
                ((EpisodeRepository) PodcastPlaybackHelper.lazyValue.getValue()).getClass();
                EpisodeObject episodeObject = EpisodeRepository.fetchEpisode(str, this.podcastId);
                if (episodeObject != null) {
                    episode = episodeObject.getEpisode();
                }
            }
            if (!Episode.checkPlayable(episode)) {
                throw new Exception("Invalid Episode");
            }
            this.episodeRef.value = episode;
            this.mediaTypeRef.value = episode.getMedia_type();
            new ArrayList();
            String[] strArr = this.idList;
            if (strArr == null) {
                // With no id list given, the queue is just this episode, {episodeId}.
                strArr = new String[]{str};
            }
            this.idListRef.value = strArr;
            new LastPlayHistory(str, strArr);
            String id = episode.getId();
            String title = episode.getTitle();
            Logger2.d(MiscUtils.buildQuint("playing epi id = ", id, ", title = ", title, ", media type = ")
                    .append(this.mediaTypeRef.value)
                    .append(", filtered size = ")
                    .append(((Object[]) this.idListRef.value).length)
                    .toString());
            return episode;
        } catch (Throwable th) {
            // Every failure, checked or not, leaves invoke as the same throwable it was thrown as.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is and
        // nothing is ever returned.
        throw (T) thrown;
    }
}
