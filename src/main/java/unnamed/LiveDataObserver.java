package unnamed;

import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.auto.AutoPlayerActivity;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

/**
 * LiveData observers of several screens, chosen by kind:
 * 0 audio player: the playing episode's chapters arrived; the chapters button shows only when
 *   there are chapters;
 * 1 Android Auto voice search: once a media controller exists, the pending query is played.
 * 2 HomePageActivity: the new-episode counts were reread (the app badge is recounted);
 * 3 PodcastActivity: the episode being played changed (the episode list is redrawn).
 */
public final class LiveDataObserver implements Observer {
    public final Object owner;
    public final int kind;

    public LiveDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                AudioPlayerActivity activity = (AudioPlayerActivity) owner;
                EpisodeChapter chapters = (EpisodeChapter) value;
                boolean hasChapters = chapters != null && chapters.getChapters() != null && !chapters.getChapters().isEmpty();
                activity.binding.ivChapterMenu.setVisibility(hasChapters ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                AutoPlayerActivity activity = (AutoPlayerActivity) owner;
                MediaControllerCompat controller = (MediaControllerCompat) value;
                if (controller != null && !TextUtils.isEmpty(activity.voiceSearchQuery)) {
                    // Played once: the observer goes away as soon as the query is handed over.
                    PodcastPlaybackHelper.controllerLiveData.removeObserver(this);
                    controller.getTransportControls().playFromSearch(activity.voiceSearchQuery, null);
                }
                return;
            }
            case 2:
                // HomePageActivity: the new-episode counts were reread, so the app badge is
                // recounted.
                ActivityTracker.track(0, (com.elrinix.app.podcast.ui.newhome.HomePageActivity) owner);
                return;
            case 3: {
                // PodcastActivity: the episode being played changed; its row is redrawn.
                com.elrinix.app.podcast.ui.home.PodcastActivity activity = (com.elrinix.app.podcast.ui.home.PodcastActivity) owner;
                if (activity.episodeListController != null) {
                    activity.episodeListController.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                throw new IllegalStateException("LiveDataObserver kind " + kind);
        }
    }
}
