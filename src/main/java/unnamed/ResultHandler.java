/*
 * Kotlin Function1 callback whose behaviour is fixed by kind. Most kinds check the argument's
 * type, maybe log, and return Unit. Some kinds return a value or touch storage: 4 narrows a
 * coroutine context element to a dispatcher, 6 returns its argument, and 7 counts downloaded
 * episodes. 11 reads a media id, 12 saves a play position, and 16 stores a history-keywords JSON.
 * Every unlisted kind builds a map of followed podcast ids.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.work.impl.utils.PreferenceUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResultHandler implements Function1 {
    /**
     * Kinds 5, 9, 10, 13, 14, 15 and any value outside 0 to 21 fall to the default branch.
     */
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the argument has the wrong type; otherwise
                // the value is unused.
                o = (Boolean)o;
                return Unit.INSTANCE;
            case 1:
                o = (Boolean)o;
                return Unit.INSTANCE;
            case 2:
                o = (CommonBean)o;
                // Concatenation uses the CommonBean's toString, or "null" for a null bean.
                String result = "comment view model unlike comment api result = " + o;
                Logger2.debug(result);
                return Unit.INSTANCE;
            case 3:
                o = (CommonBean)o;
                result = "comment view model unlike comment api result = " + o;
                Logger2.debug(result);
                return Unit.INSTANCE;
            case 4:
                o = (CoroutineContext.Element)o;
                // Yields null instead of throwing when the element is not a CoroutineDispatcher.
                o = o instanceof CoroutineDispatcher ? (CoroutineDispatcher)o : null;
                return o;
            case 6:
                // Identity: the argument comes back unchanged.
                return o;
            case 7:
                o = (Integer)o;
                DbUtils appDb = App.dbUtils;
                DbUtils dbUtils = MediaUtil2.getDbUtils();
                long count;
                try {
                    // Counts Episode rows whose state column equals the numeric value of
                    // HttpHandler.State.SUCCESS; the Integer argument does not affect the query.
                    count = dbUtils.count(Selector.from(Episode.class)
                            .where("state", "=", Integer.valueOf(HttpHandler.State.SUCCESS.value())));
                } catch (DbException e) {
                    Logger2.error("error: %s", e);
                    // After logging, a database error counts as zero, the same as having no
                    // matching rows.
                    count = 0L;
                }
                // Returned boxed as a Long.
                o = count;
                return o;
            case 8:
                o = (CommonBean)o;

                Logger2.debug("follow or unfollow success!");
                return Unit.INSTANCE;
            case 11:
                MediaMetadataCompat metadata = (MediaMetadataCompat)o;
                // A null metadata object gives null instead of throwing.
                return metadata != null ? metadata.getString("android.media.metadata.MEDIA_ID") : null;
            case 12:
                o = (PlayPosition)o;
                // A null PlayPosition saves nothing but still returns Unit.
                if (o != null) {
                    PodcastDatabase.getInstance();
                    PodcastDatabase.savePlayPosition(((PlayPosition) o).getPlay_position(), ((PlayPosition) o).getEpisode_id(), null);
                }
                return Unit.INSTANCE;
            case 16:
                o = (String)o;
                HotKeywords value = new HotKeywords();
                // Serializes a newly built HotKeywords with Gson and stores the JSON in
                // CacheManager under the history-keywords key.
                String string = JsonUtils.gson.toJson(value);
                CacheManager keyValue = CacheManager.getInstance();
                keyValue.put("com.elrinix.history.keywords.list", string);
                Logger2.debug("save history keywords = %s", new Object[]{value.getHot_keywords()});
                return Unit.INSTANCE;
            case 17:
                o = (Unit)o;
                Logger2.tag("SearchFragmentVM").info("clear history keywords worked");
                return Unit.INSTANCE;
            case 18:
                o = (CommonBean)o;
                // Logs the report API's CommonBean result through its toString.
                result = "search fragment click report result = " + o;
                Logger2.debug(result);
                return Unit.INSTANCE;
            case 19:
                o = (CommonBean)o;

                Logger2.debug("follow or unfollow success!");
                return Unit.INSTANCE;
            case 20:
                o = (Unit)o;
                Logger2.tag("SearchFragmentVM").info("add to keyword history list worked");
                return Unit.INSTANCE;
            case 21:
                o = (Unit)o;
                Logger2.tag("SearchFragmentVM").info("init history keywords worked");
                return Unit.INSTANCE;
            default:
                o = (String)o;
                PodcastDatabase.getInstance();
                HashMap follows = new HashMap();
                try {
                    // Selects only the id column of Podcast rows whose is_follow is 1.
                    List<DbModel> subscribedPodcasts = PodcastDatabase.db.findDbModelAll
                            (DbModelSelector.from(Podcast.class).select("id")
                                    .where("is_follow", "=", 1)
                            );
                    // A null or empty result leaves the map empty.
                    if (subscribedPodcasts != null && subscribedPodcasts.size() > 0) {
                        for (DbModel podcast : subscribedPodcasts) {
                            // Each followed id maps to 1; a repeated id just overwrites the same
                            // entry.
                            follows.put(podcast.getString("id"), 1);
                        }
                    }
                } catch (DbException e) {
                    // On a database error the map built so far is returned after logging.
                    Logger2.error("error: %s", e);
                }
                return follows;
        }

    }

    /**
     * Behaves like the one-argument constructor: only kind is kept.
     */
    public ResultHandler(AudioPlayerActivity activity, int kind) {
        this.kind = kind;
    }
}
