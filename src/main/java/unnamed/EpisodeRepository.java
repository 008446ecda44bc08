/*
 * Keeps locally stored episodes in step with the server and with user actions. fetchEpisode
 * downloads one episode and saves it. handleEpisodeCompleted records a finished playback, posts
 * events and may delete the download. toggleLike updates like counts locally before sending the
 * request. removeStaleEpisodes drops a podcast's episodes that the server no longer lists. The
 * first two go through PodcastDatabase, and the last two use a repository instance's dbUtils.
 */
package unnamed;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EpisodeObject;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class EpisodeRepository extends BaseController {

    public static EpisodeObject fetchEpisode(String episodeId, String podcastId) {
        try {
            // execute() runs the request synchronously, so the calling thread blocks until a
            // response arrives or the call fails.
            final retrofit2.Response response = ApiClient.getService().requestEpisodeSync(episodeId, podcastId).execute();
            EpisodeObject episodeObject = (EpisodeObject) response.body();
            // Only a body with an episode and a non-null id is saved and returned. A missing body,
            // episode or id yields null, and so does any logged exception from the request or the
            // save.
            if (episodeObject != null && episodeObject.getEpisode() != null && episodeObject.getEpisode().getId() != null) {
                PodcastDatabase instance = PodcastDatabase.getInstance();
                Episode episode = episodeObject.getEpisode();
                // Each getClass() call in this class only makes a null reference throw
                // NullPointerException at that point.
                instance.getClass();
                PodcastDatabase.saveOneEpisode(episode);
                return episodeObject;
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger2.e("error: %s", e);
            return null;
        }
    }

    /**
     * The order is fixed: delete the stored PlayPosition rows, set playedCompleted and write only
     * that column, post EpisodeCompletedEvent, then handle the downloaded file. Each database step
     * has its own try, so a failed delete still lets the episode be marked and the event be
     * posted.
     */
    public static void handleEpisodeCompleted(Episode episode) {
        episode.getClass();
        Logger2.d("episode is played completely: title = %s", episode.getTitle());
        String episodeId = episode.getId();
        Logger2.e(StringFormatter.concat("clearPlayPos : ", episodeId));
        PodcastDatabase instance = PodcastDatabase.getInstance();
        instance.getClass();
        try {
            DbUtils dbUtils = PodcastDatabase.db;
            Class<PlayPosition> cls = PlayPosition.class;
            dbUtils.delete(cls, WhereBuilder.b("episode_id", "=", episodeId));
        } catch (DbException e) {
            Logger2.e("error: %s", e);
        }
        episode.setPlayedCompleted(true);
        PodcastDatabase instance2 = PodcastDatabase.getInstance();
        instance2.getClass();
        try {
            PodcastDatabase.db.update(episode, "playedCompleted");
        } catch (DbException e) {
            Logger2.e("error: %s", e);
        }
        EpisodeCompletedEvent episodeCompletedEvent = new EpisodeCompletedEvent(episode);
        Logger2.d("report completed event epi title = %s", episode.getTitle());
        EventBus.getDefault().post(episodeCompletedEvent);
        DownloadFileChecker downloadFileChecker = new DownloadFileChecker();
        String id = episode.getId();
        String podcast_id = episode.getPodcast_id();
        Logger2.d(MiscUtils.concatQuad("checkIfDeleteDownloadedFile:enter:episodeId=", id, ", podcastId=", podcast_id));
        try {
            DbUtils dbUtils2 = App.dbUtils;
            // The preference defaults to true, so the download is removed unless it was turned
            // off. The episode returned by deleteDownloadedFile supplies the ids for
            // EpisodeDeletedEvent.
            if (Preferences.prefs.getBoolean("if_del_played_episode", true)) {
                downloadFileChecker.deleteDownloadedFile(id);
                Episode deletedEpisode = downloadFileChecker.deleteDownloadedFile(id);
                EventBus.getDefault().post(new EpisodeDeletedEvent(deletedEpisode.getPodcast_id(), deletedEpisode.getId()));
                Logger2.d("checkIfDeleteDownloadedFile0:Delete on episode:" + id);
            } else {
                Logger2.d("isShould_delete_after_playing is false");
            }
        } catch (Exception e) {
            // Any failure in this step, including a null returned episode, is only logged with
            // both ids, and the completion recorded above stays in place.
            Logger2.e(MiscUtils.concatQuad("checkIfDeleteDownloadedFile:Exception=", id, ", podcastId=", podcast_id));
        }
    }

    // activity 可以为null
    public static Subscription toggleLike(EpisodeRepository episodeRepository, Episode episode, ActivityContext activityContext) {
        // Expects episode.is_like to hold the new state already, where 1 means liked. The count is
        // taken from the stored EpisodeIdV2WithTag row if one exists, else from the episode. It is
        // moved by one and clamped at zero, and the action becomes "like" or "unlike" to match.
        // Example: a count of 0 with is_like 0 gives -1, which is clamped to 0, and the action is
        // "unlike". Database errors are logged, and the request is still sent.
        EpisodeIdV2WithTag episodeIdV2WithTag;
        String str = null;
        DbUtils dbUtils = episodeRepository.dbUtils;
        episode.getClass();
        try {
            episodeIdV2WithTag = (EpisodeIdV2WithTag) dbUtils.findFirst(Selector.from(EpisodeIdV2WithTag.class).where("episode_id", "=", episode.getId()));
            str = "like";
            if (episodeIdV2WithTag != null) {
                // A mismatch is only logged, and the row's count is the one used.
                if (episodeIdV2WithTag.getLikedCount() != episode.getLiked_count()) {
                    Logger2.e("find one different like count value");
                }
                episode.setLike_timestamp(System.currentTimeMillis());
                long liked_count;
                if (episode.getIs_like() == 1) {
                    liked_count = episodeIdV2WithTag.getLikedCount() + 1;
                } else {
                    liked_count = episodeIdV2WithTag.getLikedCount() - 1;
                    str = "unlike";
                }
                if (liked_count < 0) {
                    liked_count = 0;
                }
                episode.setLiked_count((int) liked_count);
                episodeIdV2WithTag.setLikedCount(liked_count);
                // Only the three named columns are written, so the rest of the stored episode is
                // left untouched.
                dbUtils.update(episode, "like_timestamp", "is_like", "liked_count");
                dbUtils.update(episodeIdV2WithTag, "liked_count");
            } else {
                episode.setLike_timestamp(System.currentTimeMillis());
                long liked_count2;
                if (episode.getIs_like() == 1) {
                    liked_count2 = episode.getLiked_count() + 1;
                } else {
                    liked_count2 = episode.getLiked_count() - 1;
                    str = "unlike";
                }
                if (liked_count2 < 0) {
                    liked_count2 = 0;
                }
                episode.setLiked_count((int) liked_count2);
                dbUtils.update(episode, "like_timestamp", "is_like", "liked_count");
            }
        } catch (DbException e) {
            Logger2.e("toggleLikeEpi, save episode error! = %s", e);
            Logger2.e("error: %s", e);
        }
        Subscription subscription;
        // The request runs on the io scheduler and delivers on the main thread. Without an
        // activity, the observer gets null for both arguments. The returned Subscription lets the
        // caller unsubscribe.
        if (activityContext != null) {
            Observable<CommonBean> toggleLikeEpi = ApiClient.getService().toggleLikeEpi(episode.getId(), episode.getId_tag(), str);
            toggleLikeEpi.getClass();
            Observable scheduledCall = toggleLikeEpi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            subscription = scheduledCall.subscribe(new ToggleLikeObserver(activityContext, (Context) activityContext.context));
        } else {
            Observable<CommonBean> toggleLikeEpi2 = ApiClient.getService().toggleLikeEpi(episode.getId(), episode.getId_tag(), str);
            toggleLikeEpi2.getClass();
            Observable scheduledCall2 = toggleLikeEpi2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            subscription = scheduledCall2.subscribe(new ToggleLikeObserver((ActivityContext) null, (Context) null));
        }
        return subscription;
    }


    /**
     * Finds the podcast's stored episodes whose ids are missing from episodeIds. For those whose
     * download state is SUCCESS it deletes the file first, then it removes all of their rows with
     * one IN delete. Example: stored A, B, C with episodeIds [A, C] removes only B. An empty
     * episodeIds does nothing, so a podcast is never cleared. A DbException propagates to the
     * caller.
     */
    public final void removeStaleEpisodes(String podcastId, ArrayList episodeIds) throws DbException {
        if (episodeIds.size() > 0) {
            Selector selector = Selector.from(Episode.class).where("podcast_id", "=", podcastId);
            DbUtils dbUtils = this.dbUtils;
            List episodeList = dbUtils.findAll(selector);
            if (episodeList != null && episodeList.size() > 0) {
                ArrayList<String> removedEpisodes = new ArrayList<>();
                int size = episodeList.size();
                for (int i = 0; i < size; i++) {
                    Object obj = episodeList.get(i);
                    obj.getClass();
                    boolean contains = episodeIds.contains(((Episode) obj).getId());
                    if (!contains) {
                        Object obj2 = episodeList.get(i);
                        obj2.getClass();
                        removedEpisodes.add(((Episode) obj2).getId());
                        Object obj3 = episodeList.get(i);
                        obj3.getClass();
                        if (((Episode) obj3).getState() == HttpHandler.State.SUCCESS) {
                            Object obj4 = episodeList.get(i);
                            obj4.getClass();
                            RxDisposableUtils.deleteFile(((Episode) obj4).getFileSavePath());
                        }
                    }
                }
                Logger2.d("removed size = %d", removedEpisodes.size());
                if (removedEpisodes.size() > 0) {
                    dbUtils.delete(Episode.class, WhereBuilder.b("id", "IN", removedEpisodes.toArray(new String[0])));
                    removedEpisodes.size();
                }
            }
        }
    }

    public EpisodeRepository(int type) {
        super(type);
    }
}
