/*
 * Loads the home page result, preferring a cached JSON copy and going to the server when the cache
 * is empty, unreadable or timed out, or when a refresh is forced. A fresh server response is
 * cached and merged with the user's followed podcast ids to set follow flags and the new-following
 * marker. It is then written to the local podcast table, and its podcast ids are sent to
 * FcmSubscribeService. A result from cache instead has each podcast replaced by its stored
 * database row.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.bgservice.FcmSubscribeService;
import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.HomePageResult;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastId;
import com.elrinix.app.podcast.model.PodcastIdListResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class HomePageLoader extends BaseController {
    public HomePageLoader(int i) {
        super(i);
    }

    public final HomePageResult loadHomePage(Context context, boolean forceRefresh) {
        HomePageResult result;
        try {
            // Any failure reading or parsing the cache is logged and treated as a cache miss, so
            // the network path below runs.
            String json = CacheManager.get(context, "PbAcache").getAsString("home_page_result_key");
            if (json != null) {
                Gson converter = new Gson();
                Type type = new HomePageResultType().getType();
                result = (HomePageResult) converter.fromJson(json, TypeToken.get(type));
            } else {
                result = null;
            }
        } catch (Exception e) {
            Logger2.error("read home data from cache failed:%s", e);
            result = null;
        }
        // true only when the result was freshly loaded from the server
        boolean fromNetwork = false;
        // If the request throws IOException or the response is unsuccessful, result keeps the
        // cached value, even a timed-out one, and goes through the database merge below.
        if (result == null || result.isTimeout() || forceRefresh) {
            Logger2.debug("homePage result = %s", result);
            try {
                Logger2.debug("home page result is timeout!");
                context.getString(R.string.email_login_code);
                RestApi api = ApiClient.getService();
                // execute() runs the request on the calling thread, so this method blocks until
                // the response or an I/O error arrives.
                Response<HomePageResult> response = api.reqHomepageObjectV2(true).execute();
                if (response != null && response.isSuccessful()) {
                    HomePageResult body = response.body();
                    Logger2.debug("request home page : homePageResult = %s", body);
                    if (body != null && body.getError() == null) {
                        // The JSON is cached before follow flags are set below, so cached copies
                        // carry no follow marks; a later cache read restores them from the
                        // database rows.
                        CacheManager.get(context, "PbAcache").put("home_page_result_key", new Gson().toJson(body));
                        // Everything from here to the service start runs only when the
                        // following-ids request returns a result without an error; otherwise the
                        // podcast table is left untouched.
                        PodcastIdListResult followedResult = new PodcastRepository(0).fetchFollowingIds();
                        if (followedResult != null && followedResult.getError() == null) {
                            List<PodcastId> followedIds = followedResult.getPodcasts();
                            if (followedIds != null) {
                                // A followed id may appear in several categories, and every
                                // matching podcast gets is_follow set to 1; for example, an id
                                // listed in two categories marks both entries.
                                for (PodcastId podcastId : followedIds) {
                                    List<HomePageResult.Category> categories = body.getCategories();
                                    String followedId = podcastId.getId();
                                    boolean found = false;
                                    if (categories != null) {
                                        for (HomePageResult.Category category : categories) {
                                            if (category != null && category.getPodcasts() != null) {
                                                for (Podcast podcast : category.getPodcasts()) {
                                                    if (podcast.getId().equals(followedId)) {
                                                        podcast.setIs_follow(1);
                                                        found = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The new-following check reads the podcast table before it is
                                    // cleared below. An id already stored as followed is skipped,
                                    // while a missing row, a different follow value or a database
                                    // error marks the result as having a new following. Once the
                                    // flag is true, later ids skip this check.
                                    if (!body.isHasNewFollowing() && found) {
                                        PodcastDatabase podcastDao = PodcastDatabase.getInstance();
                                        String storedId = podcastId.getId();
                                        try {
                                            Podcast stored = podcastDao.db.findById(Podcast.class, storedId);
                                            if (stored != null && stored.getIs_follow() == 1) {
                                                continue;
                                            }
                                        } catch (DbException e) {
                                            Logger2.error("error: %s", e);
                                        }
                                        body.setHasNewFollowing(true);
                                        Logger2.debug("find one new following podcast");
                                    }
                                }
                            }
                            try {
                                // A database failure here escapes as RuntimeException, which the
                                // IOException handler does not catch.
                                this.dbUtils.deleteAll(Podcast.class);
                            } catch (DbException e) {
                                throw new RuntimeException(e);
                            }
                            ArrayList<String> podcastIds = new ArrayList<>();
                            // Podcasts are saved in category order, and a podcast listed in
                            // several categories is saved and added to the id array once per
                            // listing.
                            for (HomePageResult.Category category : body.getCategories() != null ? body.getCategories() : new ArrayList<HomePageResult.Category>()) {
                                if (category == null || category.getPodcasts() == null) {
                                    continue;
                                }
                                for (Podcast podcast : category.getPodcasts()) {
                                    PodcastDatabase.getInstance().savePodcast(podcast, true);
                                    podcastIds.add(podcast.getId());
                                }
                            }
                            String[] idArray = new String[podcastIds.size()];
                            podcastIds.toArray(idArray);
                            Intent intent = new Intent(context, FcmSubscribeService.class);
                            intent.putExtra("podcast_id_array", idArray);
                            context.startService(intent);
                        }
                    }
                    // Any successful HTTP response replaces result here, even when its body is
                    // null or carries an error, and marks it as fresh so the database merge is
                    // skipped.
                    result = body;
                    fromNetwork = true;
                }
            } catch (IOException e) {
                Logger2.error("error: %s", e);
            }
        }
        if (result != null && !fromNetwork) {
            Logger2.debug("read categories from cache: read podcast info from db");
            // Lookups go by id. An entry with no stored row, or whose lookup throws, stays as it
            // came from cache, and found rows replace the entry in place in the same list.
            for (HomePageResult.Category category : result.getCategories() != null ? result.getCategories() : new ArrayList<HomePageResult.Category>()) {
                List<Podcast> podcasts = category == null ? null : category.getPodcasts();
                if (podcasts != null) {
                    for (int index = 0; index < podcasts.size(); index++) {
                        Podcast podcast;
                        try {
                            PodcastDatabase podcastDao = PodcastDatabase.getInstance();
                            String id = podcasts.get(index).getId();
                            podcast = podcastDao.findPodcastById(id);
                        } catch (Exception e) {
                            Logger2.error("error: %s", e);
                            podcast = null;
                        }
                        if (podcast != null) {
                            Logger2.debug("podcast followed: %d", podcast.getIs_follow());
                            podcasts.set(index, podcast);
                        }
                    }
                }
            }
        }
        return result;
    }
}
