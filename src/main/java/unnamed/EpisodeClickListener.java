package unnamed;

import com.elrinix.app.podcast.model.Episode;

/** Told when a row of an episode list (ItemPresenter) is tapped. */
public interface EpisodeClickListener {
    void onEpisodeClick(Episode episode);
}
