/*
 * RecyclerView holder for one row of DownloadingListAdapter. It keeps the row's binding and the
 * adapter, and it attaches a context-menu listener to the root view and a click listener to
 * firstImage once, when the holder is created.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Episode;

public final class DownloadingItemHolder extends RecyclerView.ViewHolder {
    public final DownloadingListAdapter adapter;
    public final ItemLayoutBinding binding;
    public Episode episode;

    public DownloadingItemHolder(DownloadingListAdapter adapter, ItemLayoutBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;

        // Both listeners receive this holder rather than an episode; episode is a mutable field
        // assigned after construction.
        binding.getRoot().setOnCreateContextMenuListener(new DeleteContextMenuListener(this, 1));

        binding.firstImage.setOnClickListener(new ActionClickListener(6, this, adapter));
    }
}
