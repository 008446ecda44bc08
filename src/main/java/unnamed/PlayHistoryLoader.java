/*
 * Loads play history for a PlayHistoryViewModel. call gets the episode repository from the owner's
 * lazy holder and queries its database for every Episode row with is_played true, ordered by
 * play_timestamp. It returns the list, which is null when the query finds nothing or throws
 * DbException. accept sets the owner's loading value back to false.
 */
package unnamed;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;

import java.util.List;

public final class PlayHistoryLoader implements Invoker {
    public final int mode;
    public final PlayHistoryViewModel owner;

    public PlayHistoryLoader(PlayHistoryViewModel viewModel, int mode) {
        this.mode = mode;
        this.owner = viewModel;
    }

    @Override // unnamed.Invoker
    public Object call(Object obj) {
        // The argument is cast to String, so anything else passed in throws ClassCastException,
        // yet the value plays no part in the query.
        String str = (String) obj;
        // The lazy value is cast to EpisodeRepository but held as BaseController, whose dbUtils
        // runs the query below.
        BaseController repository = (EpisodeRepository) this.owner.repositoryLazy.getValue();
        repository.getClass();
        // The second orderBy argument is true, which makes the xUtils ordering descending, so the
        // most recent play_timestamp comes first.
        Selector selector = Selector.from(Episode.class).where("is_played", "=", Boolean.TRUE)
                .orderBy("play_timestamp", true);
        List list = null;
        try {
            list = repository.dbUtils.findAll(selector);
            // Both branches return the same list; a null result only adds a warning to the log.
            if (list == null) {
                Logger2.warn("get all play history, data is null.");
                return list;
            }
            return list;
        } catch (DbException e) {
            Logger2.error("getAllILike error!");
            Logger2.error("error: %s", e);
            // When findAll throws, list is still null, so callers get null just as they do for an
            // empty result.
            return list;
        }
    }

    public void accept(Object error) {
        // Mode 1 and every other mode do the same thing, clearing the loading flag; the argument
        // is ignored.
        switch (mode) {
            case 1:
                this.owner.getLoading().setValue(Boolean.FALSE);
                return;
            default:
                this.owner.getLoading().setValue(Boolean.FALSE);
                return;
        }
    }
}
