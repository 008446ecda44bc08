package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of PlaylistItemsAdapter. The row view carries its holder as tag, which
 * PlaylistListActivity's context menu reads to learn the row position; a tap selects the row's
 * playlist.
 */
public final class PlaylistListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PlaylistItemsAdapter adapter;
    public final BasePlaylistItemBinding binding;

    public PlaylistListViewHolder(PlaylistItemsAdapter adapter, BasePlaylistItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        itemView.setTag(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
            adapter.listener.onPlaylistSelected(adapter.items.get(position));
        }
    }
}
