package unnamed;

import java.util.List;

/**
 * A prepared playlist: the media items for the local player, the same items with token-carrying
 * stream URIs for a remote (cast) player, and the index to start at.
 */
public final class PlayingData {
    public List mediaItems;
    public List timelineItems;
    public int startIndex;

    public PlayingData(List mediaItems, List timelineItems, int startIndex) {
        this.mediaItems = mediaItems;
        this.timelineItems = timelineItems;
        this.startIndex = startIndex;
    }
}
