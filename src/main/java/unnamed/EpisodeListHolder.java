package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Episode;

/**
 * Row holder of the downloaded list. A long press opens the delete menu (group 0) and the more
 * button the episode's options; episode is set on each bind.
 */
public final class EpisodeListHolder extends RecyclerView.ViewHolder {
    public final DownloadedAdapter adapter;
    public final DownloadedItemBinding binding;
    public Episode episode;

    public EpisodeListHolder(DownloadedAdapter adapter, DownloadedItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnCreateContextMenuListener(new DeleteContextMenuListener(this, 0));
        binding.ivDownloadedMore.setOnClickListener(new ActionClickListener(5, adapter, this));
    }
}
