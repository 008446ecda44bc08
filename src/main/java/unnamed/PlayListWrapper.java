/*
 * A mutable holder for one PlayListObject, which stays null until assigned.
 */
package unnamed;

import com.elrinix.app.podcast.model.PlayListObject;

public final class PlayListWrapper {
    public PlayListObject playList;

    public PlayListWrapper() {
    }

}
