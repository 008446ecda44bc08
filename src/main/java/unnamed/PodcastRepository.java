/*
 * Fetches podcasts, episodes and followed-podcast ids from the API and copies them into the local
 * database. It also reads episode order, play positions and the cached per-podcast order and
 * filter settings back out. Every network call uses execute(), so each of these methods blocks its
 * calling thread until the response arrives. Most failures are logged and become null, a partial
 * result or an error field on the returned bean; fetchFollowingIds instead rethrows a database
 * error unchecked.
 */
package unnamed;

import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastId;
import com.elrinix.app.podcast.model.PodcastIdListResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.PodcastInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Podcast and episode loading, follow state and per-podcast order and filter settings; static
 * helpers use PodcastDatabase and instance methods use dbUtils.
 */
public final class PodcastRepository extends BaseController {
    /**
     * Returns null for a null body, a missing podcast or episode list, or an exception during the
     * request. Once a podcast with episodes arrives, it is returned even if saving it fails.
     * Before the podcast and its episodes are saved, its id is overwritten with the id that was
     * asked for.
     */
    public static PodcastInfo loadPodcastInfo(String str, String str2) {
        try {
            PodcastInfo result = (PodcastInfo) ApiClient.getService().getPdcInfoSyn(str, str2).execute().body();
            if (!(result == null || result.getPodcast() == null || result.getPodcast().getEpisodes() == null)) {
                Podcast podcast = result.getPodcast();
                podcast.setId(str);
                podcast.setUser_profile(podcast.getUser_profile());
                Logger2.debug("p.getLiked_count() = %d", podcast.getBe_liked_count());
                Logger2.debug("p.getEpisodes().toString() = %s", podcast.getEpisodes());
                Logger2.debug("podcast default order = %s", podcast.getDefaultOrder());
                PodcastDatabase db = PodcastDatabase.getInstance();
                try {
                    podcast.setUser_profile(podcast.getUser_profile());
                    db.savePodcast(podcast, false);
                    db.saveEpisodes(podcast.getEpisodes());
                    return result;
                } catch (DbException e) {
                    Logger2.error("error: %s", e);
                } catch (Exception e2) {
                    Logger2.error("error: %s", e2);
                }
                return result;
            }
        } catch (Exception e3) {
            Logger2.error("error: %s", e3);
        }
        return null;
    }

    /**
     * Maps episode id to PlayPosition using a single database lookup over all the given ids. A
     * null or empty list, or no stored positions, gives an empty map, never null. Episodes with no
     * stored position are left out of the map.
     */
    public static HashMap getPlayPositionMap(ArrayList arrayList) {
        HashMap<String, PlayPosition> hashMap = new HashMap<>();
        String[] strs = null;
        if (!(arrayList == null || arrayList.size() <= 0)) {
            String[] strArr = new String[arrayList.size()];
            int i = 0;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                strArr[i] = ((Episode) it.next()).getId();
                i++;
            }
            strs = strArr;
        }
        if (strs != null) {
            List<PlayPosition> pps = PodcastDatabase.getPlayPositions(strs);
            if (pps != null && pps.size() > 0) {
                for (PlayPosition pp : pps) {
                    hashMap.put(pp.getEpisode_id(), pp);
                }
            }
        }
        Logger2.debug("play position map size = %d", hashMap.size());
        return hashMap;
    }

    /**
     * For example, ("p1", "t1") gives "com.elrinix.pb.order.p1.t1", the key saveOrder writes and
     * getOrderValue reads.
     */
    public static String buildOrderKey(String str, String str2) {
        return MiscUtils.concatQuad("com.elrinix.pb.order.", str, ".", str2);
    }

    /**
     * Reads the value written by saveOrder. A missing entry or a null value gives 0. A non-numeric
     * value makes Integer.valueOf throw, which is logged and also gives 0, so callers can rely on
     * 0 as the default order.
     */
    public static int getOrderValue(String str, String str2) {
        String key = buildOrderKey(str, str2);
        try {
            NamedParams cachedString = MediaUtil2.getCachedString(key);
            if (!(cachedString == null || cachedString.name == null)) {
                return Integer.valueOf(cachedString.name).intValue();
            }
            return 0;
        } catch (Exception e) {
            Logger2.error("error: %s", e);
            return 0;
        }
    }

    /**
     * Returns null when the body is null, carries an error or has no podcast. An exception thrown
     * while saving still returns the podcast already read, because p is assigned before the save.
     */
    public static Podcast loadSinglePodcast(String str, String str2) {
        Podcast p = null;
        try {
            Logger2.debug("request podcast: id = %s, id tag = %s", str, str2);
            PodcastInfo pdc = (PodcastInfo) ApiClient.getService().getPdcInfoSync(str, str2, 2, 193).execute().body();
            Logger2.debug("request podcast: result = %s", pdc);
            if (pdc == null || pdc.getError() != null || pdc.getPodcast() == null) {
                return null;
            }
            p = pdc.getPodcast();
            p.setUser_profile(p.getUser_profile());
            PodcastDatabase.savePodcast(p, false);
            return p;
        } catch (Exception e) {
            Logger2.error("load single pdc error:%s", e);
            return p;
        }
    }

    /**
     * Uses the same key layout as buildOrderKey with a filter prefix: filter 2 for ("p1", "t1")
     * stores "2" under "com.elrinix.pb.filter.p1.t1".
     */
    public static void saveFilter(int i, String str, String str2) {
        MediaUtil2.putCache(MiscUtils.concatQuad("com.elrinix.pb.filter.", str, ".", str2), String.valueOf(i));
    }

    public static void saveOrder(int i, String str, String str2) {
        MediaUtil2.putCache(buildOrderKey(str, str2), String.valueOf(i));
    }

    /**
     * Follows a podcast whose is_follow is not 1 and unfollows any other. The returned bean
     * carries an error only when there is no network, an IOException occurs, or the body reports
     * an error. An unsuccessful HTTP response or a null body returns a bean with no error, and a
     * null podcast returns an empty bean. The podcast object is changed and saved only after a
     * successful, error-free response.
     */
    public final CommonBean followPodcast(Podcast podcast) {
        boolean equals;
        CommonBean cb = new CommonBean();
        if (podcast != null) {
            try {
                if (ToastUtils.isNetworkAvailable(App.context)) {
                    if (podcast.getIs_follow() != 1) {
                        equals = true;
                    } else {
                        equals = false;
                    }
                    Response resp = null;
                    if (equals) {
                        Logger2.debug("follow api is called");
                        resp = ApiClient.getService().followPdc(podcast.getId(), podcast.getId_tag()).execute();
                    } else {
                        Logger2.debug("unfollow api is called");
                        resp = ApiClient.getService().unfollowPdc(podcast.getId(), podcast.getId_tag()).execute();
                    }
                    if (resp != null && resp.isSuccessful()) {
                        CommonBean result = (CommonBean) resp.body();
                        if (result == null || result.getError() != null) {
                            if (result != null) {
                                cb.setError(result.getError());
                            }
                        } else {
                            Logger2.debug("follow or unfollow podcast success");
                            try {
                                if (equals) {
                                    podcast.setIs_follow(1);
                                    // Following also stamps sorted_order with the current time,
                                    // while unfollowing leaves it unchanged.
                                    podcast.setSorted_order(System.currentTimeMillis());
                                } else {
                                    podcast.setIs_follow(0);
                                }
                                this.dbUtils.saveOrUpdate(podcast);
                                // The per-podcast new-episode notification flag is set to match
                                // the new follow state. It is skipped when saveOrUpdate throws,
                                // because both calls share one try block.
                                Preferences.putBoolean("new_episode_notification_switch_" + podcast.getId(), equals);
                            } catch (DbException e) {
                                Logger2.error("error: %s", e);
                                Logger2.debug("Follow one podcast failed!!! podcast = %s", podcast);
                            }
                        }
                    }
                } else {
                    Logger2.debug("no network");
                    cb.setError("No network.");
                }
            } catch (IOException e2) {
                Logger2.error("error: %s", e2);
                cb.setError(e2.getLocalizedMessage());
            }
        }
        return cb;
    }

    /**
     * Order code 0 sorts by publish_time ascending, 1 by publish_time descending and 2 by
     * liked_count ascending; any other code falls back to publish_time ascending. An empty or null
     * tag lists every row for the podcast, while a tag restricts the rows to that tag_id. A
     * database error returns null, not an empty list.
     */
    public final List listEpisodeIds(int i, String str, String str2) {
        List<EpisodeIdV2WithTag> all;
        String column;
        boolean asc;
        Logger2.debug("read all episode ids: %s, %d, tagId = %s", str, Integer.valueOf(i), str2);
        try {
            if (i == 0) {
                column = "publish_time";
                asc = true;
            } else if (i == 1) {
                column = "publish_time";
                asc = false;
            } else if (i == 2) {
                column = "liked_count";
                asc = true;
            } else {
                column = "publish_time";
                asc = true;
            }
            if (TextUtils.isEmpty(str2)) {
                all = this.dbUtils.findAll(Selector.from(EpisodeIdV2WithTag.class).where("podcast_id", "=", str).orderBy(column, asc));
            } else {
                all = this.dbUtils.findAll(Selector.from(EpisodeIdV2WithTag.class).where("podcast_id", "=", str).and("tag_id", "=", str2).orderBy(column, asc));
            }
        } catch (DbException e) {
            Logger2.error("error: %s", e);
            all = null;
        }
        Logger2.debug("read all episode ids: result = %s", all);
        return all;
    }

    /**
     * Looks up each id in the given order and stops at the first id with no stored episode, so ids
     * [a, b, c] with b missing give only [a]. The log records the index of the missing id, not the
     * id itself.
     */
    public final ArrayList loadEpisodes(List episodeIds) throws DbException {
        ArrayList episodes = new ArrayList();
        for (int i = 0; i < episodeIds.size(); i++) {
            Episode episode = this.dbUtils.findById(Episode.class, episodeIds.get(i));
            if (episode != null) {
                episodes.add(episode);
            } else {
                Logger2.debug("read episode by id: %d", Integer.valueOf(i));
                break;
            }
        }
        return episodes;
    }

    /**
     * The ids are sent to the server as a JSON array only when some of them are not stored
     * locally, and any returned episodes are saved. The result's episodes are then replaced by a
     * local reload in the given order. When every id is already local, a new EpisodeList(null,
     * false) is used as the holder.
     */
    public final EpisodeList fetchEpisodesByIds(List list) {
        Logger2.debug("episode id list = %s", list);
        EpisodeList episodeList = null;
        try {
            if (!PodcastDatabase.containsAllEpisodes(list)) {
                String episodeIds = new Gson().toJson(list);
                episodeList = (EpisodeList) ApiClient.getService().reqEpisodesListByIds(episodeIds).execute().body();
                Logger2.debug("episode list = %s", episodeList);
                if (!(episodeList == null || TaskUtils.isNullOrEmpty(episodeList.getEpisodes()))) {
                    try {
                        PodcastDatabase.saveEpisodes(episodeList.getEpisodes());
                    } catch (DbException e) {
                        Logger2.error("error:%s", e);
                    }
                }
            }
            if (episodeList == null) {
                episodeList = new EpisodeList(null, false);
            }
            try {
                episodeList.setEpisodes(loadEpisodes(list));
            } catch (DbException e2) {
                Logger2.error("error: %s", e2);
            }
            Logger2.debug("episode list = %s", episodeList);
            return episodeList;
        } catch (IOException e3) {
            Logger2.error("error: %s", e3);
            return episodeList;
        }
    }

    /**
     * A missing or unsuccessful response returns null, while a successful one returns its body
     * even if that body is null. Only a non-empty id list replaces the stored PodcastId rows: all
     * rows are deleted and then the new ones saved, so an empty list leaves the old rows in place.
     */
    public final PodcastIdListResult fetchFollowingIds() {
        PodcastIdListResult result = null;
        try {
            Response resp = ApiClient.getService().followingIds().execute();
            if (resp == null || !resp.isSuccessful()) {
                Logger2.error("followingIds = %s", resp);
                return null;
            }
            result = (PodcastIdListResult) resp.body();
            Logger2.debug("followingIds = %s", result);
            if (!(result == null || TaskUtils.isNullOrEmpty(result.getPodcasts()))) {
                try {
                    this.dbUtils.deleteAll(PodcastId.class);
                    this.dbUtils.saveAll(result.getPodcasts());
                } catch (DbException e) {
                    throw new RuntimeException(e);
                }
            }
            return result;
        } catch (IOException e2) {
            Logger2.error("error: %s", e2);
            return result;
        }
    }

    public PodcastRepository(int i) {
        super(i);
    }
}
