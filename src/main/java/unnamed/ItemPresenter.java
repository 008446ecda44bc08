package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;

import java.util.ArrayList;

/**
 * An episode list in favorite_item rows (liked episodes, play history): a tap goes to listener
 * (ItemViewHolder, ActionClickListener 7), a long press opens the host's context menu with the
 * row's position, the playing episode (currentId) is highlighted and finished ones are marked.
 */
public abstract class ItemPresenter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public EpisodeClickListener listener;
    /** Id of the episode the player has, or null. */
    public String currentId;

    protected ItemPresenter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.favorite_item, parent, false, DataBindingUtil.getDefaultComponent());
        ItemViewHolder holder = new ItemViewHolder(this, binding);
        // The host reads the holder from the tag to learn the position of the long-pressed row.
        binding.getRoot().setTag(holder);
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).registerForContextMenu(binding.getRoot());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Episode episode = episodes.get(position);
        EpisodeItemBindingBase binding = holder.binding;
        binding.setEpisode(episode);
        binding.executePendingBindings();
        binding.tvTitle.setTextColor(ContextCompat.getColor(context,
                episode.getId().equals(currentId) ? R.color.title_bar_bg : R.color.default_text_color));
        binding.ivExplicit.setVisibility(episode.isExplicit() ? View.VISIBLE : View.GONE);
        binding.tvPlayedCompletion.setVisibility(episode.isPlayedCompleted() ? View.VISIBLE : View.GONE);
    }
}
