package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

/**
 * One entry of the service's playing queue: the episode, its podcast, the session metadata built
 * for it and its one-based position in the requested id list (also the session queue id).
 */
public final class PlaybackItem {
    public Episode episode;
    public Podcast podcast;
    public MediaMetadataCompat metadata;
    public int index;
}
