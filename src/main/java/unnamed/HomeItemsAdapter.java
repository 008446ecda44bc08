/*
 * Each cell's view type comes from its item and picks the layout. Podcasts and playlists also get
 * a click listener, set once when the cell is created. Binding then hands the item to whichever
 * binding class the inflated layout produced.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.HomePageItem;

import java.util.ArrayList;

/**
 * The home tab's grid, one HomePageItem per cell: a podcast (view type 0, one column, with
 * its new-episode count), a category header (type 1) or a company playlist (type 2), both a whole
 * row. A podcast opens PodcastActivity, a playlist PlaylistFromHomeActivity (ActionClickListener
 * 1 and 0 through clickHandler).
 */
public final class HomeItemsAdapter extends RecyclerView.Adapter<HomeItemsAdapter.Holder> {
    public static final int TYPE_PODCAST = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_PLAYLIST = 2;

    public Context context;
    /**
     * Every element must be a HomePageItem, since the adapter casts each one when choosing a type
     * and when binding.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Passed to DataBindingUtil.inflate, so it has to be set before the grid creates its first
     * cell.
     */
    public LayoutInflater inflater;
    public ItemClickHandler clickHandler;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        HomePageItem item = (HomePageItem) items.get(position);
        // A playlist wins over the type field, so an item carrying a playlist is a playlist cell
        // whatever its type; otherwise type 0 is a category header and any other value a podcast.
        if (item.getPlaylist() != null) {
            return TYPE_PLAYLIST;
        }
        return item.getType() == 0 ? TYPE_CATEGORY : TYPE_PODCAST;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_PODCAST ? R.layout.channels_podcast_item
                : viewType == TYPE_PLAYLIST ? R.layout.channels_playlist_item : R.layout.home_page_category_item;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        Holder holder = new Holder(binding);
        // Category headers get no listener, so tapping them does nothing.
        if (viewType == TYPE_PODCAST) {
            holder.itemView.setOnClickListener(new ActionClickListener(1, this, holder));
        } else if (viewType == TYPE_PLAYLIST) {
            holder.itemView.setOnClickListener(new ActionClickListener(0, this, holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomePageItem item = (HomePageItem) items.get(position);
        ViewDataBinding binding = holder.binding;
        if (binding instanceof PlayerBaseBinding) {
            ((PlayerBaseBinding) binding).bind(item);
        } else if (binding instanceof HomePageItemBindingBase) {
            ((HomePageItemBindingBase) binding).setItem(item);
        } else if (binding instanceof HomePageCategoryItemBinding) {
            ((HomePageCategoryItemBinding) binding).setItem(item);
        }
        // Applies the item now instead of on the next frame, so a recycled cell does not briefly
        // show its previous item.
        binding.executePendingBindings();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
