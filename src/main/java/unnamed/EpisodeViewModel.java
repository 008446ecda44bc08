/*
 * Holds the current episode and podcast along with podcast and episode repositories. It exposes
 * five LiveData channels for play, download, progress, chapter and error state, each created once
 * in the constructor. playQueue forwards chapter seeks to the shared media controller.
 */
package unnamed;

import android.app.Application;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.Podcast;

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

    /**
     * Moves playback of the chapters' episode to startTs (ms), the start of the chosen chapter.
     * Without chapters or a connected controller nothing happens.
     */
    public final void playQueue(EpisodeChapter chapters, double startTs) {
        // The controller is read at call time. The double start time is truncated to whole
        // milliseconds, so 1234.9 becomes 1234.
        MediaControllerCompat controller = PodcastPlaybackHelper.controllerLiveData.getValue();
        if (chapters != null && controller != null) {
            controller.getTransportControls().seekTo((long) startTs);
        }
    }
}
