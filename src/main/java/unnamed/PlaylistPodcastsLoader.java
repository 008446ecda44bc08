package unnamed;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

/**
 * Map step of CreatePlaylistActivity.loadPlaylistPodcasts: reads the podcasts linked to the
 * playlist, or null when it has none.
 */
public final class PlaylistPodcastsLoader implements Invoker {
    public final CreatePlaylistActivity activity;
    public final int playlistId;

    public PlaylistPodcastsLoader(CreatePlaylistActivity activity, int playlistId) {
        this.activity = activity;
        this.playlistId = playlistId;
    }

    @Override
    public Object call(Object obj) {
        return activity.playlistService.loadPodcastsInPlaylist(playlistId);
    }
}
