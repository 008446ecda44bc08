package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the downloads of the Downloads screen from the episode table.
 */
public final class DownloadRepository extends BaseController {

    public DownloadRepository(int kind) {
        super(kind);
    }

    /**
     * The finished downloads, grouped by podcast when asked, newest download first when asked.
     * A database error gives an empty list.
     */
    public List<Episode> loadDownloaded(boolean groupByPodcast, boolean newToOld) {
        Selector selector = Selector.from(Episode.class)
                .where("state", "=", HttpHandler.State.SUCCESS.value());
        if (groupByPodcast) {
            selector.orderBy("podcast_id");
        }
        selector.orderBy("downloadAt", newToOld);
        List<Episode> list = new ArrayList<>();
        try {
            List<Episode> found = dbUtils.findAll(selector);
            if (found != null) {
                list.addAll(found);
            }
        } catch (DbException e) {
            Logger2.error("get all downloaded error: %s", e);
        }
        return list;
    }
}
