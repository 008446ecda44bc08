package unnamed;

import com.elrinix.app.podcast.model.Episode;

/**
 * Asks the podcast screen to show the menu of an episode.
 */
public final class ShowMenuEvent {
    public final Episode item;

    public ShowMenuEvent(Episode item) {
        this.item = item;
    }
}
