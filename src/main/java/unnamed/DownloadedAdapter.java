/*
 * Drives the downloaded tab's RecyclerView. onBindViewHolder fills each row from the episodes list
 * plus the id-keyed playingId, selectedMap and positionMap, and row taps go through onItemClick.
 * In remove mode a tap flips that row's entry in selectedMap, rebinds the row and posts a
 * SelectionChangedEvent saying whether every listed episode is now selected. Outside remove mode
 * the tap goes to ActionClickListener kind 4. Podcast titles are read from PodcastDatabase once
 * per podcast id and cached.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded tab's list. A tap plays the downloads from that episode on, or, in remove mode,
 * selects the row; selections are kept by episode id in selectedMap.
 */
public final class DownloadedAdapter extends RecyclerView.Adapter<EpisodeListHolder> {
    public final Context context;
    /** The hosting screen, when it is the Downloads screen. */
    public final DownloadsActivity activity;
    /**
     * Raw list whose items are cast to Episode when bound or tapped; a null list counts as empty.
     */
    public List episodes = new ArrayList();
    public String playingId;
    public boolean removeMode;
    /**
     * Selection by episode id; a missing key counts as unselected.
     */
    public final ArrayMap<String, Boolean> selectedMap = new ArrayMap<>();
    /**
     * Play positions by episode id, used by durationText to prefix the played part.
     */
    public final ArrayMap<String, PlayPosition> positionMap = new ArrayMap<>();
    /** Podcast titles by podcast id, read once per podcast. */
    private final ArrayMap<String, String> podcastTitles = new ArrayMap<>();

    public DownloadedAdapter(Context context) {
        this.context = context;
        this.activity = context instanceof DownloadsActivity ? (DownloadsActivity) context : null;
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public EpisodeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadedItemBinding binding = DownloadedItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new EpisodeListHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(EpisodeListHolder holder, int position) {
        Episode episode = (Episode) episodes.get(position);
        holder.episode = episode;
        DownloadedItemBinding binding = holder.binding;
        TaskUtils.loadImage(context, episode.getLogo(), binding.ivDownloadedLogo, 0, 0);
        binding.tvDownloadedTitle.setText(episode.getTitle());
        // The playing episode's title is shown in the title bar colour.
        binding.tvDownloadedTitle.setTextColor(ContextCompat.getColor(context,
                episode.getId().equals(playingId) ? R.color.title_bar_bg : R.color.default_text_color));
        binding.tvDownloadedPodcast.setText(podcastTitle(episode.getPodcast_id()));
        try {
            // publish_time is parsed as a long. A null or non-numeric value leaves the date empty
            // instead of failing the bind.
            binding.tvDownloadedDate.setText(ToastUtils.formatDate(Long.parseLong(episode.getPublish_time())));
        } catch (NumberFormatException e) {
            binding.tvDownloadedDate.setText("");
        }
        binding.tvDownloadedDuration.setText(durationText(episode));
        // The check box and the more button are set on every bind because rows are recycled across
        // changes of remove mode.
        binding.cbDownloadedSelect.setVisibility(removeMode ? View.VISIBLE : View.GONE);
        binding.cbDownloadedSelect.setChecked(Boolean.TRUE.equals(selectedMap.get(episode.getId())));
        binding.ivDownloadedMore.setVisibility(removeMode ? View.GONE : View.VISIBLE);
        // The listener reads the position at click time, not the bound position, since rows can
        // move after binding.
        binding.getRoot().setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(EpisodeListHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row was removed or the data refreshed since binding, so the tap is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Episode episode = (Episode) episodes.get(position);
        if (!removeMode) {
            new ActionClickListener(4, this, episode).onClick(view);
            return;
        }
        // Toggles the stored flag: absent or false becomes true, and true becomes false.
        selectedMap.put(episode.getId(), !Boolean.TRUE.equals(selectedMap.get(episode.getId())));
        notifyItemChanged(position);
        // An empty episode list leaves allSelected true, since the loop has nothing to check.
        boolean allSelected = true;
        for (Object item : episodes) {
            if (!Boolean.TRUE.equals(selectedMap.get(((Episode) item).getId()))) {
                allSelected = false;
                break;
            }
        }
        EventBus.getDefault().post(new SelectionChangedEvent(allSelected));
    }

    /** The duration, with the played part in front once the episode has a play position. */
    private String durationText(Episode episode) {
        long duration;
        try {
            duration = Long.parseLong(episode.getDuration());
        } catch (NumberFormatException e) {
            return "";
        }
        PlayPosition position = positionMap.get(episode.getId());
        // Example: a play position of 90 and a duration of 300 give formatDuration(90) + " / " +
        // formatDuration(300). A position of 0 gives just formatDuration(300).
        if (position != null && position.getPlay_position() > 0) {
            return ToastUtils.formatDuration(position.getPlay_position()) + " / " + ToastUtils.formatDuration(duration);
        }
        return ToastUtils.formatDuration(duration);
    }

    private String podcastTitle(String podcastId) {
        if (podcastId == null) {
            return "";
        }
        String title = podcastTitles.get(podcastId);
        if (title == null) {
            Podcast podcast = PodcastDatabase.findPodcastById(podcastId);
            // A podcast missing from the database is cached as an empty title, so it is not looked
            // up again for the life of this adapter.
            title = podcast != null && podcast.getTitle() != null ? podcast.getTitle() : "";
            podcastTitles.put(podcastId, title);
        }
        return title;
    }
}
