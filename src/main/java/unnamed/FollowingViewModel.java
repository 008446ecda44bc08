package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.PodcastIdListResult;

/**
 * View model of the following tab (FollowingFragment): the followed podcasts from the database,
 * their new-episode counts, and the number of podcasts the server says are followed.
 */
public final class FollowingViewModel extends BaseViewModel {
    public final MutableLiveData podcastsLive = new MutableLiveData();
    public final MutableLiveData countsLive = new MutableLiveData();
    public final MutableLiveData timestampLive = new MutableLiveData();

    public FollowingViewModel(Application application) {
        super(application);
    }

    /** Reads the followed podcasts and their counts; runs off the main thread. */
    public final Object loadFollowedPodcasts() {
        return new FollowedPodcastsLoader(this, 1).invoke(null);
    }

    /** Publishes a loadFollowedPodcasts result and ends the loading state. */
    public final void onFollowedPodcastsLoaded(Object result) {
        new FollowedPodcastsLoader(this, 2).invoke(result);
    }

    /** Reads the followed podcasts in the background and publishes them (FollowingActivity). */
    public final void loadFollowing() {
        getLoading().setValue(Boolean.TRUE);
        addSubscription(rx.Observable.just(0)
                .map(ignored -> loadFollowedPodcasts())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFollowedPodcastsLoaded, error -> {
                    getLoading().setValue(Boolean.FALSE);
                    Logger2.error("load followed podcasts error = %s", error);
                }));
    }

    /** Publishes the server's count of followed podcasts (users/checkfollowing). */
    public final void onPodcastListLoaded(PodcastIdListResult result) {
        if (result != null && result.getError() == null) {
            Integer total = result.getTotal_count();
            long count = total != null ? total : (result.getPodcasts() != null ? result.getPodcasts().size() : 0);
            new FollowedPodcastsLoader(this, 0).invoke(Long.valueOf(count));
        }
    }
}
