package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Episode;

/**
 * Row of PlaylistAdapter. The row view carries its holder as tag, which PlaylistActivity's context
 * menu reads to learn the row position. A tap plays the row's episode with the playlist's episode
 * ids in row order, so playback goes on through the playlist.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final PlaylistEpisodeBinding binding;

    public PlaylistViewHolder(PlaylistAdapter adapter, PlaylistEpisodeBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        itemView.setTag(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // A row that is being removed has no position any more.
        if (position == RecyclerView.NO_POSITION || position >= adapter.episodes.size()) {
            return;
        }
        Episode episode = (Episode) adapter.episodes.get(position);
        String[] episodeIds = new String[adapter.episodes.size()];
        for (int i = 0; i < episodeIds.length; i++) {
            episodeIds[i] = ((Episode) adapter.episodes.get(i)).getId();
        }
        PodcastPlaybackHelper.loadEpisodeWithIds(adapter.activity, episode.getId(), episode.getId_tag(), episodeIds, false);
    }
}
