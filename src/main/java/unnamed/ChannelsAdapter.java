package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The podcasts of a category on ChannelsActivity, one channels_item_layout row each (logo,
 * title, author, last update, new-episode count); a tap opens the podcast (ActionClickListener 2).
 * episodeCounts holds each podcast's stored new-episode count.
 */
public final class ChannelsAdapter extends RecyclerView.Adapter<ChannelPodcastHolder> {
    public ArrayList items = new ArrayList();
    public HashMap episodeCounts = new HashMap();
    public ChannelsActivity activity;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChannelPodcastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PodcastItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.channels_item_layout, parent, false);
        return new ChannelPodcastHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChannelPodcastHolder holder, int position) {
        Podcast podcast = (Podcast) items.get(position);
        holder.podcast = podcast;
        holder.binding.setPodcast(podcast);
        // The row's number is the podcast's stored new-episode count, shown, as on the home
        // cards, only when it is above 0.
        Integer count = (Integer) episodeCounts.get(podcast.getId());
        boolean hasNew = count != null && count > 0;
        holder.binding.setPosition(hasNew ? count : 0);
        holder.binding.executePendingBindings();
        holder.binding.titleView.setVisibility(hasNew ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new ActionClickListener(2, holder, this));
    }
}
