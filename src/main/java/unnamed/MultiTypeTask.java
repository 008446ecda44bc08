/*
 * call() switches on type. Types 7 and 8 make a blocking request through ApiClient's service and
 * return the CommonBean body. If the request throws IOException they log it and return null. Every
 * other type reads xutils tables through MediaUtil2.getDbUtils(). For a category, it first reads
 * the CategoryPodcastMap rows, then loads the matching Podcast rows with one IN query, then
 * reorders them to follow the map rows. A database failure or no matching rows yields null, not an
 * empty list.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.microsoft.intune.mam.client.telemetry.SessionDurationStore;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.CategoryPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A background step chosen by type, arg being the value it works on: 7/8 like/unlike the comment
 * arg, any other type reads the podcasts of category arg (all podcasts for null) from the database.
 */
public final class MultiTypeTask implements Invoker {
    public final int type;
    public final String arg;

    /**
     * The argument order is arg first, then type.
     */
    public MultiTypeTask(String arg, int type) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public Object call(Object obj) {
        CommonBean body;
        switch (this.type) {
            case 7:
                body = null;
                try {
                    // The empty second argument is passed as is; a failed request is only logged,
                    // so callers must accept a null result.
                    body = ApiClient.getService().likeOneComment(this.arg, "").execute().body();
                    return body;
                } catch (IOException e) {
                    Logger2.error("error: %s", e);
                    return body;
                }
            case 8:
                body = null;
                try {
                    body = ApiClient.getService().unlikeOneComment(this.arg, "").execute().body();
                    return body;
                } catch (IOException e) {
                    Logger2.error("error: %s", e);
                    return body;
                }
            default:
                String key = (String) obj;
                List result = null;
                Logger2.d("read all channel from db:cateId = %s", this.arg);
                try {
                    if (this.arg == null) {
                        DbUtils dbUtils = App.dbUtils;
                        result = MediaUtil2.getDbUtils().findAll(Selector.from(Podcast.class).orderBy("sorted_order", false));
                    } else {
                        DbUtils dbUtils = App.dbUtils;
                        // Map rows for the category arg, ordered by the sortby column; each row
                        // links the category to one podcast id.
                        List<CategoryPodcastMap> maps = MediaUtil2.getDbUtils().findAll(Selector.from(CategoryPodcastMap.class).where("company_cate_id", "=", this.arg).orderBy("sortby", false));
                        Logger2.d("maps size = %d", Integer.valueOf(maps == null ? 0 : maps.size()));
                        // No map rows leaves result null, so no Podcast query is made.
                        if (maps != null && maps.size() > 0) {
                            // The ids are collected in map order for a single IN query, whose
                            // result order is not relied on.
                            String[] podcastIds = new String[maps.size()];
                            int index = 0;
                            for (CategoryPodcastMap categoryPodcastMap : maps) {
                                podcastIds[index] = categoryPodcastMap.getPodcastId();
                                index++;
                            }
                            DbUtils podcastDbUtils = App.dbUtils;
                            List<Podcast> podcasts = MediaUtil2.getDbUtils().findAll(Selector.from(Podcast.class).where("id", "IN", podcastIds));
                            // If none of the mapped podcasts exist in the table, result stays
                            // null.
                            if (podcasts != null && podcasts.size() > 0) {
                                // keep the order given by the category maps
                                ArrayList sorted = new ArrayList();
                                // Each map row scans the podcast list for the first matching id.
                                // For example, maps [b, a, c] with podcasts [a, b] give [b, a]. c
                                // is dropped because no row was found, and a podcast id listed
                                // twice in the maps appears twice.
                                for (int i = 0; i < maps.size(); i++) {
                                    Iterator<Podcast> iterator = podcasts.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        Podcast podcast = iterator.next();
                                        if (podcast.getId().equals(maps.get(i).getPodcastId())) {
                                            sorted.add(podcast);
                                            break;
                                        }
                                    }
                                }
                                result = sorted;
                            }
                        }
                    }
                    Logger2.d("list size = %d", Integer.valueOf(result == null ? 0 : result.size()));
                } catch (DbException e) {
                    Logger2.d("get channels failed");
                    Logger2.error("error: %s", e);
                }
                return result;
        }
    }

}
