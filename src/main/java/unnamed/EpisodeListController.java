package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdV2WithTag;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

import java.util.List;
import java.util.Map;

/**
 * The podcast page's episode list (rv_episodes): what it shows for the chosen filter, the "no
 * episode" hint, and the remove-filters group while a filter other than all episodes is chosen.
 */
public final class EpisodeListController {
    public final PodcastActivity activity;
    public final ActivityHomeBinding binding;
    public final EpisodeListAdapter adapter = new EpisodeListAdapter();
    /** The first episode shown, or null. */
    public Episode firstEpisode;

    public EpisodeListController(PodcastActivity activity, ActivityHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        adapter.page = activity;
        binding.rvEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvEpisodes.setAdapter(adapter);
    }

    public void setEpisodes(List<EpisodeIdV2WithTag> ids, Map<String, Episode> map, boolean hasMore, int filterType) {
        adapter.setEpisodes(ids, map, hasMore);
        firstEpisode = adapter.episodeIds.isEmpty() ? null : adapter.episodeMap.get(adapter.episodeIds.get(0));
        binding.tvNoEpisode.setVisibility(adapter.episodeIds.isEmpty() ? View.VISIBLE : View.GONE);
        binding.groupFilters.setVisibility(filterType == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
