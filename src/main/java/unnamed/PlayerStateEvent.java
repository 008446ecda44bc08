/*
 * Mutable event carrying a player state plus its episode and podcast; toString prints the state
 * and both ids, writing "null" for an absent one.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

public final class PlayerStateEvent {
    public Episode episode;
    public Podcast podcast;
    public int state;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerStateEvent{state=");
        sb.append(this.state);
        // Duration, position, error message and speed index are printed as fixed text, since the
        // class holds no such fields.
        sb.append(", duration=0, position=0, errorMsg='null', speedIndex=0, episodeId=");
        Episode episode = this.episode;
        sb.append(episode == null ? "null" : episode.getId());
        sb.append(", podcastId=");
        Podcast podcast = this.podcast;
        sb.append(podcast == null ? "null" : podcast.getId());
        sb.append('}');
        return sb.toString();
    }
}
