/*
 * Static helpers over one shared DbUtils handle for episodes, podcasts, category-podcast links,
 * episode-tag rows, play positions and playlist items. Upserts look up the id column first and
 * then either save a new row or update a fixed list of columns. Many methods catch DbException,
 * log it and return a fallback such as null, -1, false or nothing. Others declare DbException, and
 * updateDownloadState rethrows it unchecked. getInstance only hands out a lazily created object,
 * since every helper is static.
 */
package unnamed;

import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.CategoryPodcastMap;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.EpisodeIdV2Result;

import java.util.ArrayList;
import java.util.List;

public final class PodcastDatabase {
    public static PodcastDatabase instance;
    /**
     * Assigned once in the static initializer and used by every method.
     */
    public static final DbUtils db;

    /**
     * Counts episodes whose id is in the list and whose updateAt is newer than now minus
     * PbConf.refreshIntervalMillis. The result is true only if that count equals the list size.
     * For example, with ids [a, b, c] and only a and b fresh, the count is 2 against 3, giving
     * false. A repeated id such as [a, a] counts once against a size of 2, also false. A database
     * error also gives false.
     */
    public static boolean containsAllEpisodes(List<String> episodeIds) {
        boolean z = false;
        try {
            long since = System.currentTimeMillis() - PbConf.refreshIntervalMillis;
            if (db.count(Selector.from(Episode.class).where("id", "IN", episodeIds).and("updateAt", ">", Long.valueOf(since))) == episodeIds.size()) {
                z = true;
            }
        } catch (DbException e) {
            Logger2.error("error: %s", e);
        }
        Logger2.debug("contains all episodes: result = %b", z);
        return z;
    }

    /**
     * A null category deletes every Podcast row and leaves CategoryPodcastMap untouched. Otherwise
     * both the podcasts and the link rows for that category are deleted.
     */
    public static void deletePodcastsByCategory(String categoryId) throws DbException {
        if (categoryId == null) {
            db.deleteAll(Podcast.class);
            return;
        }
        db.delete(Podcast.class, WhereBuilder.b().and("company_cate_id", "=", categoryId));
        db.delete(CategoryPodcastMap.class, WhereBuilder.b().and("company_cate_id", "=", categoryId));
    }

    /**
     * Returns null both when no row matches and when the query fails, so callers cannot tell the
     * two apart.
     */
    public static Episode findEpisodeById(String episodeId) {
        try {
            return db.findById(Episode.class, episodeId);
        } catch (DbException e) {
            Logger2.error("error: %s", e);
            return null;
        }
    }

    /**
     * Unlike findEpisodeById, this catches every Exception, not only DbException.
     */
    public static Podcast findPodcastById(String podcastId) {
        try {
            return db.findById(Podcast.class, podcastId);
        } catch (Exception e) {
            Logger2.error("error: %s", e);
            return null;
        }
    }

    /**
     * Created on the first call and reused afterward.
     */
    public static PodcastDatabase getInstance() {
        if (instance == null) {
            instance = new PodcastDatabase();
        }
        return instance;
    }

    /**
     * Reads play_position from the first row for the episode, or -1 when there is no row or the
     * query fails. savePlayPosition never stores values of 0 or less, so -1 cannot be confused
     * with a saved position.
     */
    public static long getPlayPosition(String episodeId) {
        try {
            DbModel model = db.findDbModelFirst(DbModelSelector.from(PlayPosition.class).where("episode_id", "=", episodeId).select("play_position"));
            return model != null ? model.getLong("play_position") : -1L;
        } catch (DbException e) {
            Logger2.error("error: %s", e);
            return -1L;
        }
    }

    /**
     * A null or empty id array returns an empty list without querying, while a query failure
     * returns null, so callers must handle both.
     */
    public static List<PlayPosition> getPlayPositions(String[] ids) {
        List<PlayPosition> positions;
        try {
            if (ids == null || ids.length <= 0) {
                positions = new ArrayList<>();
            } else {
                positions = (List<PlayPosition>) db.findAll(Selector.from(PlayPosition.class).where("episode_id", "IN", ids));
            }
        } catch (DbException e) {
            Logger2.error("get play position in ids error: %s", e);
            positions = null;
        }
        Logger2.debug("get play position in ids error = %s", positions);
        return positions;
    }

    /**
     * A null or empty episode list returns before anything is deleted, so the stored rows stay. An
     * empty tagId deletes every row for the podcast regardless of tag; otherwise only rows with
     * that tag are deleted. If saveAll fails after the delete, the error is only logged and the
     * deleted rows stay gone.
     */
    public static void replaceEpisodes(String podcastId, String tagId, EpisodeIdV2Result episodeResult) {
        Logger2.debug("del and save all episode is: tag id = %s", tagId);
        if (episodeResult.getEpisodes() == null || episodeResult.getEpisodes().size() <= 0) {
            return;
        }
        try {
            if (TextUtils.isEmpty(tagId)) {
                db.delete(EpisodeIdV2WithTag.class, WhereBuilder.b("podcast_id", "=", podcastId));
            } else {
                db.delete(EpisodeIdV2WithTag.class, WhereBuilder.b("podcast_id", "=", podcastId).and("tag_id", "=", tagId));
            }
            db.saveAll(episodeResult.getEpisodes());
        } catch (DbException e) {
            Logger2.error("error:%s", e);
        }
    }

    /**
     * A null list does nothing. If one save throws, the loop stops and the episodes saved before
     * it remain.
     */
    public static void saveEpisodes(List<Episode> episodes) throws DbException {
        for (int i = 0; episodes != null && i < episodes.size(); i++) {
            saveOneEpisode(episodes.get(i));
        }
    }

    /**
     * New ids are inserted whole. Existing rows update only the listed columns, so the download
     * columns written by updateDownloadState keep their stored values.
     */
    public static void saveOneEpisode(Episode episode) throws DbException {
        Logger2.debug("==saveOneEpisode==");
        DbModel model = db.findDbModelFirst(DbModelSelector.from(Episode.class).select("id").where("id", "=", episode.getId()));
        if (model == null) {
            db.save(episode);
        } else {
            db.update(episode, WhereBuilder.b("id", "=", model.getString("id")), "id_tag", "title", "podcast_id", "podcast_id_tag", "media_url", "player_url", "publish_time", "duration", "premium", "content", "logo", "large_logo", "liked_count", "updateAt", "share_link", "comments_count", "sticky", "subtitle_url");
        }
    }

    /**
     * Writes only the download-state columns. A DbException leaves through sneakyThrow, so callers
     * receive the checked exception without a throws clause.
     */
    public static void updateDownloadState(Episode episode) {
        try {
            DbUtils dbUtils = db;
            WhereBuilder whereBuilder = WhereBuilder.b("id", "=", episode.getId());
            String[] columns = {"state", "fileName", "fileSavePath", "progress", "fileLength", "autoResume", "autoRename", "downloadAt"};
            dbUtils.update(episode, whereBuilder, columns);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A null item is ignored, and only protected_level is written.
     */
    public static void updatePlaylistProtectedLevel(PlayListObject playListItem) {
        if (playListItem != null) {
            try {
                db.update(playListItem, WhereBuilder.b("id", "=", Integer.valueOf(playListItem.getId())), "protected_level");
            } catch (DbException e) {
                Logger2.error("update playlist protected level error: %s", e);
            }
        }
    }

    /**
     * Inserts only when no row has this id; an existing row is left unchanged.
     */
    public static void saveOneEpisodeIfNotExist(Episode itemEpisode) throws DbException {
        Logger2.error("==saveOneEpisodeIfNoExist==");
        if (itemEpisode == null) {
            Logger2.error("==saveOneEpisodeIfNoExist:param=null!!");
            return;
        }
        DbUtils dbUtils = db;
        DbModel model = dbUtils.findDbModelFirst(DbModelSelector.from(Episode.class).select("id").where("id", "=", itemEpisode.getId()));
        Logger2.error("saveAllEpisodes:getComments_count=" + itemEpisode.getComments_count());
        Logger2.error("saveAllEpisodes:isSticky=" + itemEpisode.isSticky());
        if (model != null) {
            return;
        }
        dbUtils.save(itemEpisode);
    }

    /**
     * Upserts a podcast and then sets its default sort order in the cache if none is stored. The
     * update list includes is_follow only when unFollowed is true, so the false branch keeps the
     * stored follow state. A null podcast, or any exception inside, is logged and ignored.
     */
    public static void savePodcast(Podcast p, boolean unFollowed) {
        if (p == null) {
            Logger2.debug("===savePodcasts:param=null!!");
            return;
        }
        try {
            DbUtils dbUtils = db;
            DbModel model = dbUtils.findDbModelFirst(DbModelSelector.from(Podcast.class).select("id").where("id", "=", p.getId()));
            Logger2.debug("in saveOnePodcast: p.order = %s, m == null = %b", p.getDefaultOrder(), Boolean.valueOf(model == null));
            if (model == null) {
                dbUtils.save(p);
            } else if (unFollowed) {
                dbUtils.update(p, WhereBuilder.b("id", "=", model.getString("id")), "id_tag", "title", "desc", "logo", "large_logo", "is_follow", "follower_count", "is_local", "object", "patron", "patron_desc", "patron_url", "last_publish_time", "last_update_time", "be_liked_count", "hits_count", "userProfile", "author", "subtitle", "comments_count", "is_premium", "user_is_premium_subscriber", "company_cate_id", "premium_purchase_url", "enable_download", "enable_comments", "enable_share", "share_link");
            } else {
                dbUtils.update(p, WhereBuilder.b("id", "=", model.getString("id")), "id_tag", "title", "desc", "logo", "large_logo", "follower_count", "is_local", "object", "patron", "patron_desc", "patron_url", "last_publish_time", "last_update_time", "be_liked_count", "hits_count", "userProfile", "author", "subtitle", "comments_count", "is_premium", "user_is_premium_subscriber", "company_cate_id", "premium_purchase_url", "enable_download", "enable_comments", "enable_share", "share_link");
            }
            String orderKey = PodcastRepository.buildOrderKey(p.getId(), "");
            try {
                // An order already in the cache is kept. A failed cache read falls through and
                // writes the default.
                if (MediaUtil2.getCachedString(orderKey) != null) {
                    return;
                }
            } catch (Exception e) {
                Logger2.error("error: %s", e);
            }
            String id = p.getId();
            // A default order of "a", compared case-insensitively, is saved as 1; anything else,
            // including null, is saved as 0.
            PodcastRepository.saveOrder("a".equalsIgnoreCase(p.getDefaultOrder()) ? 1 : 0, id, "");
        } catch (Exception e2) {
            Logger2.error("error: %s", e2);
        }
    }

    /**
     * Each podcast is saved with unFollowed false, so existing rows keep their follow state. When
     * a category is given, a link row is added with the list index as position; for example [x, y]
     * under category c gives (x, c, 0) and (y, c, 1). podcasts must be non-null. savePodcast
     * swallows its own errors, so a thrown DbException can only come from saveAll.
     */
    public static void savePodcasts(String categoryId, List<Podcast> podcasts) throws DbException {
        Logger2.debug("===savePodcasts====cateId = %s", categoryId);
        for (int i = 0; i < podcasts.size(); i++) {
            savePodcast(podcasts.get(i), false);
        }
        if (categoryId != null) {
            ArrayList maps = new ArrayList();
            for (int i2 = 0; i2 < podcasts.size(); i2++) {
                maps.add(new CategoryPodcastMap(podcasts.get(i2).getId(), categoryId, i2));
            }
            db.saveAll(maps);
        }
    }

    public static List<Episode> searchEpisodes(String query) throws DbException {
        // Matches titles containing the query anywhere, returns the newest publish_time first and
        // caps the result at 30 rows. A % or _ in the query acts as a LIKE wildcard.
        List<Episode> list = db.findAll(Selector.from(Episode.class).where("title", "LIKE", StringFormatter.concat("%", query, "%")).orderBy("publish_time", true).limit(30));
        Logger2.debug("search episode: size = ${result?.size}");
        return list;
    }

    public static void savePlayPosition(long pos, String episodeId, String podcastId) {
        // Positions of 0 or less are not stored, which keeps -1 free as the "none" answer in
        // getPlayPosition.
        if (pos <= 0) {
            return;
        }
        try {
            DbUtils dbUtils = db;
            PlayPosition playPosition = (PlayPosition) dbUtils.findFirst(Selector.from(PlayPosition.class).where("episode_id", "=", episodeId));
            // An existing row for the episode is updated in place. Otherwise a new row is created
            // with this podcastId, and each save stamps play_time with the current time.
            if (playPosition != null) {
                playPosition.setPlay_position(pos);
            } else {
                playPosition = new PlayPosition(episodeId, podcastId, pos);
            }
            playPosition.setPlay_time(System.currentTimeMillis());
            dbUtils.saveOrUpdate(playPosition);
            Logger2.debug("save or update play pos: %d", Long.valueOf(pos));
        } catch (DbException e) {
            Logger2.error("error: %s", e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the checked Throwable passes out
        // undeclared; the method never actually returns.
        throw (T) thrown;
    }

    static {
        DbUtils appDb = App.dbUtils;
        // Runs once when the class loads, so db is ready before any helper body runs.
        db = MediaUtil2.getDbUtils();
    }
}
