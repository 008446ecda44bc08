/*
 * Reads and writes playlists through the inherited dbUtils handle and syncs them with the server
 * through ApiClient. Playlists are PlayListObject rows, their episodes are PlaylistEpisode rows
 * keyed by playlist_id with an order_index, and their podcasts are PlaylistPodcastMap rows.
 * syncPlaylistsFromServer downloads all playlists, upserts each by serverId, then rewrites both
 * link tables as a whole. uploadPlaylist2 sends one playlist and stores an md5 of the sent JSON in
 * CacheManager under a per-playlist key, which getLastPlaylistMd5Tag reads back. Most methods log
 * or swallow DbException and return null, zero or a partial result instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UploadPlaylistResult;
import com.elrinix.app.podcast.model.json.DownloadPlaylistObject;
import com.elrinix.app.podcast.model.json.DownloadPlaylistResult;
import com.elrinix.app.podcast.model.json.UploadPlaylistObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class PlaylistRepository extends BaseController {
    public static String getLastPlaylistMd5Tag(int playlistId) {
        Locale locale = Locale.US;
        // The key is built by StringFormatter.concat from the id and the prefix;
        // saveLastPlaylistMd5Tag builds it with the same call, so the two meet on one key.
        String tag = CacheManager.getInstance().getAsString(StringFormatter.concat(playlistId, "playlist_uploaded_mdt_key_"));
        Logger2.debug("get last playlist md5 tag = %s", tag);
        return tag;
    }

    public static void saveLastPlaylistMd5Tag(int currentPlaylistId, String md5tag) {
        Logger2.debug("save last playlist md5 tag = %s", md5tag);
        Locale locale = Locale.US;
        String CACHE_KEY = StringFormatter.concat(currentPlaylistId, "playlist_uploaded_mdt_key_");
        CacheManager.getInstance().put(CACHE_KEY, md5tag);
    }

    /**
     * Each id is deleted on its own, and a DbException ends the loop, so ids after the failing one
     * stay in the table.
     */
    public final void deletePlaylistEpisodes(ArrayList<Integer> ids) {
        try {
            for (Integer id : ids) {
                dbUtils.deleteById(PlaylistEpisode.class, id);
            }
        } catch (DbException e) {
            Logger2.error("error:%s", e);
        }
    }

    /**
     * Returns 0 both for an empty playlist and when the count query throws, and that exception is
     * swallowed without logging.
     */
    public final long countPlaylistEpisodes(int playlistId) {
        long v = 0;
        try {
            v = dbUtils.count(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", Integer.valueOf(playlistId)));
            Logger2.debug("episode count = %d", Long.valueOf(v));
        } catch (DbException e) {
        }
        return v;
    }

    /**
     * Resolves podcasts in two queries, first the map rows for the playlist, then the Podcast rows
     * whose id is in the collected ids. Returns null rather than an empty list when there are no
     * map rows or either query fails.
     */
    public final List<Podcast> loadPodcastsInPlaylist(int playlistId) {
        List<Podcast> result = null;
        List<PlaylistPodcastMap> mapList = null;
        DbUtils db = dbUtils;
        try {
            mapList = db.findAll(Selector.from(PlaylistPodcastMap.class).where("playlist_id", "=", Integer.valueOf(playlistId)));
        } catch (Exception ex) {
            Logger2.error("error: %s", ex);
        }
        try {
            // A failed first query leaves mapList null, so the second query is skipped.
            if (mapList != null && mapList.size() > 0) {
                String[] ids = new String[mapList.size()];
                int index = 0;
                for (PlaylistPodcastMap map : mapList) {
                    ids[index] = map.getPodcastId();
                    index++;
                }
                result = db.findAll(Selector.from(Podcast.class).where("id", "IN", ids));
            }
        } catch (DbException ex) {
            Logger2.error("error: %s", ex);
        }
        return result;
    }

    /**
     * Takes the first of this playlist's episode rows as ordered by order_index with the false
     * flag, then looks up its Episode for the logo. Returns null when either lookup finds nothing
     * or throws.
     */
    public final String getLastEpisodeLogo(int playlistId) {
        PlaylistEpisode lastPE;
        DbUtils db = dbUtils;
        try {
            lastPE = (PlaylistEpisode) db.findFirst(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", Integer.valueOf(playlistId)).orderBy("order_index", false));
            if (lastPE != null) {
                Logger2.debug("last playlist episode = %s", lastPE);
                Episode episode = (Episode) db.findById(Episode.class, lastPE.getEpisode_id());
                if (episode != null) {
                    return episode.getLogo();
                }
            }
        } catch (DbException ex) {
        }
        return null;
    }

    /**
     * Does the same lookup as getPlaylistById, returning null when no row exists or on
     * DbException.
     */
    public final PlayListObject findPlaylistById(int id) {
        try {
            return (PlayListObject) dbUtils.findById(PlayListObject.class, id);
        } catch (DbException ex) {
            Logger2.error("error: %s", ex);
            return null;
        }
    }

    /**
     * Maps each link row to its Episode by id in list order, skipping ids with no Episode row and
     * lookups that throw. Returns null, not an empty list, for a null or empty input.
     */
    public final ArrayList<Episode> loadEpisodes(ArrayList<PlaylistEpisode> mapList) {
        ArrayList<Episode> result = null;
        if (mapList != null && mapList.size() > 0) {
            result = new ArrayList();
            Iterator it = mapList.iterator();
            while (it.hasNext()) {
                PlaylistEpisode pe = (PlaylistEpisode) it.next();
                try {
                    Episode findFirst = (Episode) dbUtils.findById(Episode.class, pe.getEpisode_id());
                    if (findFirst != null) {
                        result.add(findFirst);
                    }
                } catch (DbException e) {
                }
            }
        }
        Logger2.debug("loadAllEpisodesInPlaylist:result = %s", result);
        return result;
    }

    /**
     * Returns null on DbException, so a caller can tell a failure from an empty result only by the
     * null.
     */
    public final List<PlayListObject> loadAllPlaylists() {
        try {
            return dbUtils.findAll(Selector.from(PlayListObject.class).orderBy("create_time", true));
        } catch (DbException e) {
            return null;
        }
    }

    /**
     * The returned list is never null, and it is empty when there are no rows or the query fails.
     */
    public final ArrayList<PlaylistEpisode> loadPlaylistEpisodes(int playlistId) {
        List<PlaylistEpisode> result = new ArrayList();
        try {
            List<PlaylistEpisode> topList = (List) dbUtils.findAll(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", Integer.valueOf(playlistId)).orderBy("order_index", false));
            if (!(topList == null || topList.isEmpty())) {
                Logger2.debug("set tops size = %d", topList.size());
                result.addAll(topList);
            }
        } catch (DbException ex) {
            Logger2.error("error: %s", ex);
        }
        Logger2.debug("loadPlaylistEpisodesInPlaylist:list = %s", result);
        return (ArrayList) result;
    }

    public final PlayListObject getPlaylistById(int playlistId) {
        try {
            return (PlayListObject) dbUtils.findById(PlayListObject.class, playlistId);
        } catch (DbException ex) {
            Logger2.error("error: %s", ex);
            return null;
        }
    }

    public final void syncPlaylistsFromServer() {
        try {
            // execute() performs the HTTP call synchronously, so this must not run on the Android
            // main thread, and an IOException ends the whole sync.
            DownloadPlaylistResult ret = (DownloadPlaylistResult) ApiClient.getService().reqPlaylist().execute().body();
            Logger2.debug("request playlist, result = %s", ret);
            if (ret != null && ret.getError() == null && ret.getPlaylists() != null && ret.getPlaylists().size() > 0) {
                ArrayList<PlaylistEpisode> peList = new ArrayList();
                ArrayList<PlaylistPodcastMap> podcastMapList = new ArrayList();
                ArrayList<Episode> episodeToSave = new ArrayList();
                ArrayList<Podcast> podcastsToSave = new ArrayList();
                for (DownloadPlaylistObject dpo : ret.getPlaylists()) {
                    // Matching on serverId reuses an existing local row, so saveOrUpdate updates
                    // it instead of inserting a second copy.
                    PlayListObject localList = findOrCreatePlaylist(dpo.getId());
                    localList.setName(dpo.getName());
                    localList.setSort_type(dpo.getSort());
                    localList.setServerId(dpo.getId());
                    localList.setProtectedLevel(dpo.getProtectedLevel());
                    try {
                        Logger2.debug("0 playlist object = %s", localList);
                        dbUtils.saveOrUpdate(localList);
                        // The row is read again by serverId to get the local id given on insert,
                        // which the link rows below need.
                        PlayListObject saved = (PlayListObject) dbUtils.findFirst(Selector.from(PlayListObject.class).where("serverId", "=", localList.getServerId()));
                        Logger2.debug("1 playlist object = %s", saved);
                        List<Episode> eList = dpo.getEpisodes();
                        if (eList != null && eList.size() > 0) {
                            episodeToSave.addAll(eList);
                            for (int i = 0; i < eList.size(); i++) {
                                // The loop position i is passed as the third value, so each link
                                // row carries the episode's position in the server's list.
                                peList.add(new PlaylistEpisode(saved.getId(), ((Episode) eList.get(i)).getId(), i));
                            }
                        }
                        List<Podcast> pList = dpo.getPodcasts();
                        if (pList != null && pList.size() > 0) {
                            podcastsToSave.addAll(pList);
                            for (int i = 0; i < pList.size(); i++) {
                                PlaylistPodcastMap ppm = new PlaylistPodcastMap();
                                ppm.setPlaylistId(saved.getId());
                                ppm.setPodcastId(((Podcast) pList.get(i)).getId());
                                ppm.setPodcastIdTag(((Podcast) pList.get(i)).getId_tag());
                                podcastMapList.add(ppm);
                            }
                        }
                    } catch (DbException ex) {
                        Logger2.error("error: %s", ex);
                    }
                }
                if (podcastsToSave.size() > 0) {
                    try {
                        PodcastDatabase.getInstance().getClass();
                        PodcastDatabase.savePodcasts(null, podcastsToSave);
                        Logger2.debug("save podcasts size = %d", podcastsToSave.size());
                    } catch (DbException ex2) {
                        Logger2.error("save episodes failed:%s", ex2);
                    }
                }
                if (episodeToSave.size() > 0) {
                    try {
                        PodcastDatabase.getInstance().getClass();
                        PodcastDatabase.saveEpisodes(episodeToSave);
                        Logger2.debug("save episodes size = %d", episodeToSave.size());
                    } catch (DbException ex22) {
                        Logger2.error("save episodes failed:%s", ex22);
                    }
                }
                if (peList.size() > 0) {
                    try {
                        // The whole table is cleared, not only the rows of these playlists, and a
                        // failing deleteAll skips saveAll. This runs only when the response
                        // carried at least one episode.
                        dbUtils.deleteAll(PlaylistEpisode.class);
                        dbUtils.saveAll(peList);
                        Logger2.debug("save playlist episode size = %d", peList.size());
                    } catch (DbException ex222) {
                        Logger2.error("save playlist episode map failed:%s", ex222);
                    }
                }
                if (podcastMapList.size() > 0) {
                    try {
                        // Same wholesale replacement as for episodes, run only when at least one
                        // podcast link was built.
                        dbUtils.deleteAll(PlaylistPodcastMap.class);
                        dbUtils.saveAll(podcastMapList);
                        Logger2.debug("save playlist podcast map size = %d", podcastMapList.size());
                    } catch (DbException ex2222) {
                        Logger2.error("save playlist podcast map failed:%s", ex2222);
                    }
                }
            }
        } catch (IOException ex22222) {
            Logger2.error("error: %s", ex22222);
        }
    }

    /**
     * saveOrUpdateAll writes each row back, so changed order_index values are stored. The end time
     * is logged even when the write failed.
     */
    public final void savePlaylistOrder(ArrayList<PlaylistEpisode> epList) {
        try {
            dbUtils.saveOrUpdateAll(epList);
        } catch (DbException ex) {
            Logger2.error("error: %s", ex);
        }
        Logger2.debug("savePlaylistOrder:end time=%d", Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Logs and returns when the playlist or episode list is null. podcastMap may be null and is
     * passed into the upload object as it is.
     */
    public final void uploadPlaylist2(PlayListObject listObject, ArrayList<Episode> episodes, ArrayList<Podcast> podcastMap) {
        if (listObject == null || episodes == null) {
            Logger2.debug("empty data!!");
            return;
        }
        try {
            // A playlist without a serverId gets the md5 of a random UUID and is saved before the
            // upload, so the new id is stored locally even if the request fails.
            if (TextUtils.isEmpty(listObject.getServerId())) {
                listObject.setServerId(CryptoUtils.md5(UUID.randomUUID().toString()));
                dbUtils.saveOrUpdate(listObject);
            }
            String jsonString = JsonUtils.gson.toJson(new UploadPlaylistObject(listObject, episodes, podcastMap));
            boolean z = true;
            Logger2.debug("upload playlist to server: %s", jsonString);
            try {
                Logger2.debug("upload playlist old pl mode = %s", listObject.getProtectedLevel());
                String protectedLevel = listObject.getProtectedLevel();
                // An empty or null protectedLevel becomes "private" both for the request and on
                // the object. The object's change reaches the database only after a successful
                // upload.
                if (TextUtils.isEmpty(protectedLevel)) {
                    z = false;
                }
                if (z) {
                    protectedLevel = listObject.getProtectedLevel();
                } else {
                    protectedLevel = "private";
                    listObject.setProtectedLevel("private");
                    Logger2.debug("upload playlist new pl mode = %s", "private");
                }
                UploadPlaylistResult result = (UploadPlaylistResult) ApiClient.getService().uploadPlaylist(jsonString, protectedLevel).execute().body();
                Logger2.debug("result = %s", result);
                if (result != null && result.getError() == null) {
                    // The tag is stored only on success and is keyed by the local id, not the
                    // server id.
                    saveLastPlaylistMd5Tag(listObject.getId(), CryptoUtils.md5(jsonString));
                    Logger2.debug("upload playlist success, save to db level = %s", listObject.getProtectedLevel());
                    PodcastDatabase.getInstance().getClass();
                    PodcastDatabase.updatePlaylistProtectedLevel(listObject);
                }
            } catch (IOException ex2) {
                Logger2.error("error: %s", ex2);
            }
        } catch (DbException ex22) {
            // A DbException from saving a new serverId skips the upload entirely.
            Logger2.error("error: %s", ex22);
        }
    }

    public PlaylistRepository(int kind) {
        super(kind);
    }

    /**
     * Returns the row with this serverId, or a new unsaved PlayListObject when none exists or the
     * query throws.
     */
    private PlayListObject findOrCreatePlaylist(Object serverId) {
        try {
            PlayListObject existing = (PlayListObject) dbUtils.findFirst(Selector.from(PlayListObject.class).where("serverId", "=", serverId));
            if (existing != null) {
                return existing;
            }
        } catch (DbException ex) {
            Logger2.error("error: %s", ex);
        }
        return new PlayListObject();
    }
}
