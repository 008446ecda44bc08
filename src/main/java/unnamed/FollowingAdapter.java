/*
 * Shows followed podcasts from items in one of two layouts, chosen by whether activity is set: a
 * row that also shows the new-episode count looked up in extras, or a plainer cell.
 * onCreateViewHolder wraps the matching binding in a Holder. onBindViewHolder then branches on
 * which of the Holder's two bindings is non-null, so activity should be set before the first view
 * is created and left as it is. Each bound view gets a click listener that starts PodcastActivity
 * with that podcast's id and id tag.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

import java.util.ArrayList;

/**
 * The followed podcasts. With an activity set (the following tab) each podcast is a row with its
 * logo, title, last update and new-episode count (extras: podcast id to count); without one
 * (FollowingActivity's grid) a cell with logo and title. A tap opens the podcast.
 */
public final class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.Holder> {
    /**
     * Every entry is cast to Podcast in onBindViewHolder, so any other type throws
     * ClassCastException there.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Keyed by podcast id; a missing key or a value that is not an Integer hides the badge.
     */
    public ArrayMap<Object, Object> extras = new ArrayMap<>();
    public Activity activity;
    public LayoutInflater inflater;
    public Object callback;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activity != null) {
            // Both layouts are inflated without attaching to parent, since RecyclerView attaches
            // item views itself.
            return new Holder(new FollowingItemBinding(inflater.inflate(R.layout.following_item_layout, parent, false), null));
        }
        return new Holder(new FollowingPodcastItemBinding(inflater.inflate(R.layout.following_podcast_item, parent, false), null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Podcast podcast = (Podcast) items.get(position);
        if (holder.row != null) {
            ImageBindings.loadImage(holder.row.ivPodcastLogo, podcast.getLogo());
            holder.row.tvPodcastTitle.setText(podcast.getTitle());
            ImageBindings.setLastUpdate(holder.row.tvLastUpdate, podcast.getLast_publish_time());
            // Example: with extras {id: 3} the badge shows "3"; a count of 0 or below, or no
            // entry, leaves it GONE.
            Object count = extras.get(podcast.getId());
            if (count instanceof Integer && (Integer) count > 0) {
                holder.row.tvNewCount.setVisibility(View.VISIBLE);
                holder.row.tvNewCount.setText(String.valueOf(count));
            } else {
                // Needed because recycled rows keep the previous podcast's visibility.
                holder.row.tvNewCount.setVisibility(View.GONE);
            }
        } else {
            ImageBindings.loadImage(holder.cell.ivPodcastLogo, podcast.getLogo());
            holder.cell.tvPodcastTitle.setText(podcast.getTitle());
        }
        // Set on every bind so the lambda captures the podcast now in this position, not the one
        // first bound.
        holder.itemView.setOnClickListener(v -> PodcastActivity.start(v.getContext(), podcast.getId(), podcast.getId_tag()));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Exactly one of row and cell is non-null, fixed by which constructor built the holder.
         */
        public final FollowingItemBinding row;
        public final FollowingPodcastItemBinding cell;

        Holder(FollowingItemBinding row) {
            super(row.getRoot());
            this.row = row;
            this.cell = null;
        }

        Holder(FollowingPodcastItemBinding cell) {
            super(cell.getRoot());
            this.row = null;
            this.cell = cell;
        }
    }
}
