package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.lidroid.xutils.http.HttpHandler;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The podcast page's episode list: the loaded episodes of the chosen filter in the order of
 * its id list, then a "load more" row while more can be loaded. A tap plays the episode
 * (EpisodeSelectedEvent, handed to its own page only, not posted to every page in the back stack),
 * the info button opens its menu (ShowMenuEvent), the last row loads the next page
 * (EpisodeLoadMoreEvent).
 */
public final class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.Holder> {
    private static final int TYPE_EPISODE = 0;
    private static final int TYPE_LOAD_MORE = 1;

    public final ArrayList<String> episodeIds = new ArrayList<>();
    public final HashMap<String, Episode> episodeMap = new HashMap<>();
    public final LoadMoreState loadMoreState = new LoadMoreState();
    /** The podcast page this list belongs to. */
    public PodcastActivity page;

    /** Shows the episodes of ids found in map (ids without a loaded episode are skipped). */
    public void setEpisodes(List<EpisodeIdV2WithTag> ids, Map<String, Episode> map, boolean hasMore) {
        episodeIds.clear();
        episodeMap.clear();
        for (EpisodeIdV2WithTag id : ids) {
            Episode episode = map.get(id.getEpisodeId());
            if (episode != null) {
                episodeIds.add(episode.getId());
                episodeMap.put(episode.getId(), episode);
            }
        }
        loadMoreState.canLoadMore = hasMore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodeIds.size() + (loadMoreState.canLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < episodeIds.size() ? TYPE_EPISODE : TYPE_LOAD_MORE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOAD_MORE) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.podcastinfo_episode_loadmore, parent, false);
            binding.getRoot().setOnClickListener(new ClickDispatcher(loadMoreState, 5));
            return new Holder(binding);
        }
        return new Holder(DataBindingUtil.inflate(inflater, R.layout.podcastinfo_episode_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (!(holder.binding instanceof PodcastinfoEpisodeItemBinding)) {
            return;
        }
        PodcastinfoEpisodeItemBinding row = (PodcastinfoEpisodeItemBinding) holder.binding;
        Episode episode = episodeMap.get(episodeIds.get(position));
        ImageBindings.loadImage(row.ivEpisodeLogo, episode.getLogo());
        row.tvEpisodeTitle.setText(episode.getTitle());
        row.tvEpisodePublishdate.setText(!TextUtils.isEmpty(episode.getPublish_time()) ? ToastUtils.formatDate(Long.parseLong(episode.getPublish_time())) : "");
        row.tvDuration.setText(!TextUtils.isEmpty(episode.getDuration()) ? ToastUtils.formatDuration(Long.parseLong(episode.getDuration())) : "");
        row.tvEpisodeDesc.setText(episode.getContent() != null ? Html.fromHtml(episode.getContent()) : "");
        row.ivDlInd.setVisibility(episode.getState() == HttpHandler.State.SUCCESS ? View.VISIBLE : View.GONE);
        row.ivExplicit.setVisibility(episode.isExplicit() ? View.VISIBLE : View.GONE);
        row.tvPlayedCompletion.setVisibility(episode.isPlayedCompleted() ? View.VISIBLE : View.GONE);
        row.tvPlayedCompletion.setText(R.string.played);
        holder.itemView.setOnClickListener(v -> page.onEnterPlayerEvent(new EpisodeSelectedEvent(episode.getId())));
        row.ivInfoBtn.setOnClickListener(v -> page.onEventMainThread(new ShowMenuEvent(episode)));
        row.executePendingBindings();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
