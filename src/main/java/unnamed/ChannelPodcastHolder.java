package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Podcast;

/**
 * A podcast row of ChannelsActivity's list: its binding and the podcast shown.
 */
public final class ChannelPodcastHolder extends RecyclerView.ViewHolder {
    public final PodcastItemBinding2 binding;
    public Podcast podcast;

    public ChannelPodcastHolder(PodcastItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
