/*
 * Adapts a list of HomePageItem into three cell kinds. getItemViewType chooses the kind,
 * onCreateViewHolder inflates its layout and attaches click listeners once per holder, and
 * onBindViewHolder pushes the item into whichever binding class it finds. Listeners read the
 * holder's position when clicked, so they stay correct after items move.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.json.DownloadPlaylistObject;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * HomePageActivity's grid, one HomePageItem per cell: a category header (type 0), a podcast
 * (type 1, with its new-episode count) or a company playlist. A podcast opens its page
 * (HomePageItemClickListener 1), its follow button follows or unfollows it (0); a playlist opens
 * PlaylistFromHomeActivity. itemListener's target is the activity.
 */
public final class FragmentHolder extends RecyclerView.Adapter<HomePageAdapter> {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_PODCAST = 1;
    private static final int TYPE_PLAYLIST = 2;

    /**
     * Every entry is cast to HomePageItem.
     */
    public List<Object> items;
    public final LayoutInflater inflater;
    /**
     * Null until setListener is called.
     */
    public SharedHelper itemListener;

    public FragmentHolder(List<Object> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }

    public void setListener(SharedHelper listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A playlist wins over the type field: an item with a playlist is always a playlist cell,
        // whatever its type.
        HomePageItem item = (HomePageItem) items.get(position);
        if (item.getPlaylist() != null) {
            return TYPE_PLAYLIST;
        }
        // Only type 0 is a header; any other value, e.g. 5, gives TYPE_PODCAST.
        return item.getType() == 0 ? TYPE_CATEGORY : TYPE_PODCAST;
    }

    @Override
    public HomePageAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Podcast gives home_page_podcast_item, playlist gives channels_playlist_item, and
        // anything else gives the category layout.
        int layout = viewType == TYPE_PODCAST ? R.layout.home_page_podcast_item
                : viewType == TYPE_PLAYLIST ? R.layout.channels_playlist_item : R.layout.home_page_category_item;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        HomePageAdapter holder = new HomePageAdapter(binding);
        // Listeners are attached once at creation, not on each bind, and look up the item at click
        // time.
        if (viewType == TYPE_PODCAST) {
            holder.itemView.setOnClickListener(new HomePageItemClickListener(this, holder, 1));
            holder.itemView.findViewById(R.id.iv_follow_btn).setOnClickListener(new HomePageItemClickListener(this, holder, 0));
        } else if (viewType == TYPE_PLAYLIST) {
            holder.itemView.setOnClickListener(v -> {
                // NO_POSITION means the holder's item was removed or is awaiting layout, so the
                // click is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                DownloadPlaylistObject playlist = ((HomePageItem) items.get(holder.getAdapterPosition())).getPlaylist();
                Intent intent = new Intent(v.getContext(), PlaylistFromHomeActivity.class);
                intent.putExtra("playlist_id", playlist.getId());
                intent.putExtra("playlist_name", playlist.getName());
                // putParcelableArrayListExtra requires the episode id list's elements to be
                // Parcelable.
                intent.putParcelableArrayListExtra("id_lists", (ArrayList) playlist.getEpisodesIdList());
                v.getContext().startActivity(intent);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(HomePageAdapter holder, int position) {
        HomePageItem item = (HomePageItem) items.get(position);
        ViewDataBinding binding = holder.binding;
        // Dispatches on the binding's class, since each layout's binding exposes a different
        // setter.
        if (binding instanceof HomePagePodcastItemBinding) {
            ((HomePagePodcastItemBinding) binding).bind(item);
            // Only is_follow == 1 counts as followed; a null podcast shows the follow button.
            boolean followed = item.getPodcast() != null && item.getPodcast().getIs_follow() == 1;
            ImageView follow = holder.itemView.findViewById(R.id.iv_follow_btn);
            follow.setImageResource(followed ? R.mipmap.following_btn_bg : R.mipmap.follow_btn_bg);
            follow.setContentDescription(follow.getContext().getString(followed ? R.string.following : R.string.follow));
        } else if (binding instanceof HomePageItemBindingBase) {
            ((HomePageItemBindingBase) binding).setItem(item);
        } else if (binding instanceof HomePageCategoryItemBinding) {
            ((HomePageCategoryItemBinding) binding).setItem(item);
        }
        // Applies the bindings now, not on the next frame, so a recycled cell never shows the
        // previous item.
        binding.executePendingBindings();
    }
}
