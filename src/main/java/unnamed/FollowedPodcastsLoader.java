/*
 * Function1 whose invoke does one of three jobs picked by mode, all working on the owning
 * FollowingViewModel. Mode 1 loads the followed podcasts from the database and pairs each id with
 * a new-episode count read from Preferences, returning a FollowedPodcastsResult or null. The
 * default mode takes such a result and publishes it to the view model's LiveData. Mode 0 stores a
 * Long timestamp in timestampLive.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Podcast;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 1. 加载sql数据。
 * 2. 加载Preferences存储的有多少new episodes。
 * 3. 传递给感兴趣的对象。
 */
public final class FollowedPodcastsLoader implements Function1 {
    public final FollowingViewModel owner;
    public final int mode;

    public FollowedPodcastsLoader(FollowingViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        final Unit unit = Unit.INSTANCE;
        final int mode = this.mode;
        final FollowingViewModel owner = this.owner;
        switch (mode) {
            case 0:
            {
                Long lastModTime = (Long) value;
                owner.timestampLive.setValue(lastModTime);
            }
            break;
            case 1: // 加载podcast们、每个podcast的new episode数。
            {
                // Stays null if the query failed, which the publishing mode turns into cleared
                // LiveData.
                FollowedPodcastsResult result = null;
                List podcastList;
                try {
                    DbUtils db = App.dbUtils;
                    podcastList = MediaUtil2.getDbUtils().findAll(Selector.from(Podcast.class)
                            .where("is_follow", "=", "1")
                            .orderBy("sorted_order", true));
                    Logger2.debug("list size = %d", podcastList == null ? 0 : podcastList.size());
                } catch (DbException e) {
                    // A database error does not propagate; the list becomes null and is logged.
                    podcastList = null;
                    Logger2.debug("get channels failed");
                    Logger2.error("error: %s", e);
                }

                // 读取每个podcast的new episode数
                ArrayMap map = new ArrayMap<>();
                if (podcastList != null) {
                    int podcastCount = podcastList.size();
                    for (int i = 0; i < podcastCount; i++) {
                        owner.getApplication();
                        String key = String.format("count_new_episode_of_%s",
                                Arrays.copyOf(new Object[]{((Podcast) podcastList.get(i)).getId()}, 1));
                        // -1 marks a podcast with no stored count.
                        int count = Preferences.prefs.getInt(key, -1);
                        map.put(((Podcast) podcastList.get(i)).getId(), count);
                    }

                    // An empty query result still yields a result object; the publishing branch
                    // treats it like null.
                    result = new FollowedPodcastsResult(podcastList, map);
                }
                return result;
            }
            default:
            {
                FollowedPodcastsResult followedPodcastsResult = (FollowedPodcastsResult) value;
                MutableLiveData loadingState = owner.getLoading();
                MutableLiveData podcastsLive = owner.podcastsLive;
                MutableLiveData countsLive = owner.countsLive;
                // Loading ends before the result is checked, so a failed or empty load still
                // clears it.
                loadingState.setValue(Boolean.FALSE);
                if (followedPodcastsResult != null) {
                    Collection podcasts = followedPodcastsResult.podcasts;
                    if (!podcasts.isEmpty()) {
                        // Counts are set before the list, so an observer of podcastsLive that
                        // reads countsLive finds the counts of the same load.
                        countsLive.setValue(followedPodcastsResult.newEpisodeCounts);
                        podcastsLive.setValue(podcasts);
                        return unit;
                    }
                }
                // A null result or empty list clears both the podcasts and the counts.
                podcastsLive.setValue(null);
                countsLive.setValue(null);
            }
            break;
        }
        return unit;
    }
}
