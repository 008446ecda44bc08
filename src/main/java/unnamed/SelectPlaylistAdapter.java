package unnamed;

import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

/**
 * The playlists of SelectPlaylistActivity: a tap adds the pending episodes to the playlist.
 */
public final class SelectPlaylistAdapter extends PlaylistItemsAdapter {

    public SelectPlaylistAdapter(SelectPlaylistActivity activity, PlaylistListener listener) {
        super(activity, listener);
    }
}
