/*
 * Toggles an episode's played-completed state as a two-step action over the shared EpisodeParams.
 * call flips the flag, saves only the playedCompleted column and notifies the store. onResult then
 * posts an EpisodeCompletedEvent and labels the menu item from the flag that call set. The
 * argument to both methods is ignored; everything comes from params.
 */
package unnamed;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import org.greenrobot.eventbus.EventBus;

public final class MarkPlayedToggleAction implements Invoker {

    public final EpisodeParams params;

    public MarkPlayedToggleAction(EpisodeParams params) {
        this.params = params;
    }

    // Flips the played-completed flag and stores it.
    @Override
    public Object call(Object episode) {

        params.episode.setPlayedCompleted(!params.episode.isPlayedCompleted());
        // Its return value is unused; it is called before the static PodcastDatabase.db is read.
        PodcastDatabase.getInstance();
        try {
            PodcastDatabase.db.update(params.episode, "playedCompleted");
        } catch (DbException e) {
            // A failed save is only logged: the in-memory flag stays flipped and the store is
            // still notified.
            Logger2.error("error: %s", e);
        }

        params.store.notifyChanged(params.episode.getId());
        return null;
    }

    // Posts the completed event and updates the menu item.
    public void onResult(Object episode) {

        Episode current = params.episode;
        EpisodeCompletedEvent event = new EpisodeCompletedEvent(current);
        Logger2.debug("report completed event epi title = %s", current.getTitle());
        EventBus.getDefault().post(event);

        // The menu offers the opposite action, so a completed episode shows mark-unplayed with its
        // icon.
        if (params.episode.isPlayedCompleted()) {
            params.holder.menuItem.setMenuName(R.string.mark_unplayed);
            params.holder.menuItem.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);

        } else {
            params.holder.menuItem.setMenuName(R.string.mark_played);
            params.holder.menuItem.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);

        }
        params.refresh();
    }
}
