package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

/**
 * Holds state for an episode screen. Each LiveData is final and created once, so observers can
 * attach before any value is posted.
 */
public class EpisodeViewModel extends BaseViewModel {

    public PodcastRepository podcastRepository;
    public EpisodeRepository episodeRepository;

    public Episode currentEpisode;
    public Podcast currentPodcast;

    public final MutableLiveData playState;
    public final MutableLiveData downloadState;
    public final MutableLiveData progressState;
    public final MutableLiveData chaptersState;
    public final MutableLiveData errorState;

    public EpisodeViewModel(Application application) {
        super(application);
        this.playState = new MutableLiveData<>();
        this.downloadState = new MutableLiveData<>();
        this.progressState = new MutableLiveData<>();
        this.chaptersState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
    }
}
