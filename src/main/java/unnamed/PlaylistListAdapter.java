package unnamed;

import android.view.ViewGroup;

import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

/**
 * The playlists of PlaylistListActivity: a tap opens the playlist, a long press opens the
 * activity's context menu (delete).
 */
public final class PlaylistListAdapter extends PlaylistItemsAdapter {
    public final PlaylistListActivity listActivity;

    public PlaylistListAdapter(PlaylistListActivity activity, PlaylistListener listener) {
        super(activity, listener);
        this.listActivity = activity;
    }

    @Override
    public PlaylistListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaylistListViewHolder holder = super.onCreateViewHolder(parent, viewType);
        listActivity.registerForContextMenu(holder.itemView);
        return holder;
    }
}
