/*
 * Binds a list of playlists to rows whose taps reach the listener through PlaylistListViewHolder.
 * The screens own the filling of items and must notify the adapter after changing it.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;

import java.util.ArrayList;

/**
 * Rows of playlists (playlist_list_item): cover from the last episode, name, episode count and a
 * "Public" mark for public playlists. A tap hands the playlist to the listener. The screens fill
 * items and notify.
 */
public class PlaylistItemsAdapter extends RecyclerView.Adapter<PlaylistListViewHolder> {
    public final ArrayList<PlayListObject> items = new ArrayList<>();
    public final Activity activity;
    public final PlaylistListener listener;
    /**
     * Made once from the activity and reused for every row inflation.
     */
    public final LayoutInflater inflater;

    public PlaylistItemsAdapter(Activity activity, PlaylistListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PlaylistListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        BasePlaylistItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.playlist_list_item, parent, false);
        return new PlaylistListViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(PlaylistListViewHolder holder, int position) {
        PlayListObject playlist = items.get(position);
        BasePlaylistItemBinding binding = holder.binding;
        binding.tvPlaylistName.setText(playlist.getName());
        // The count is joined as it stands, so 3 gives "3 episodes" and 1 gives "1 episodes".
        binding.tvEpiCount.setText(playlist.getEpisode_count() + " episodes");
        // Calling equals on the constant means a null protected level falls to the hidden case.
        if (PlayListObject.PL_MODE_PUBLIC.equals(playlist.getProtectedLevel())) {
            binding.tvLevel.setText("Public");
            binding.tvLevel.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed as well as showing, because a recycled row that showed "Public"
            // would otherwise keep it.
            binding.tvLevel.setVisibility(View.GONE);
        }
        // A playlist without episodes keeps the playlist icon.
        TaskUtils.loadImage(activity, playlist.getLast_episode_logo(), binding.ivPlaylistIcon,
                R.mipmap.ic_auto_playlist, R.mipmap.ic_auto_playlist);
    }
}
