package unnamed;

import android.content.Context;
import android.view.View;

import com.elrinix.app.podcast.ui.home.ChannelsActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The podcasts of ChannelsActivity's category: kind 0 those read from the database, after which the
 * category's podcasts are fetched (company/categoryPodcasts, BackgroundTask's default branch) when
 * the stored ones are stale; kind 1 that fetch. They are shown (with their new-episode counts); a
 * failure shows a toast. The loading bar goes away once nothing more is fetched.
 */
public final class EpisodeCountCallback {
    public final ChannelsActivity activity;
    public final Context context;
    public final int kind;

    public EpisodeCountCallback(ChannelsActivity activity, Context context, int kind) {
        this.activity = activity;
        this.context = context;
        this.kind = kind;
    }

    public void onLoaded(List podcasts) {
        if (fetchIfStale()) {
            if (podcasts != null && !podcasts.isEmpty()) {
                activity.showPodcasts(podcasts);
            }
            return;
        }
        activity.binding.loadingBar.setVisibility(View.GONE);
        // a failed fetch (null) keeps the stored podcasts on screen
        if (kind == 1 && podcasts == null && !activity.adapter.items.isEmpty()) {
            return;
        }
        activity.showPodcasts(podcasts);
    }

    public void onError(String message) {
        if (fetchIfStale()) {
            return;
        }
        activity.binding.loadingBar.setVisibility(View.GONE);
        Logger2.e("read channels error = %s", message);
        if (message != null) {
            ToastUtils.showToast(context, message, 0);
        }
    }

    /** After the database read, fetches the category's podcasts unless they were stored within the poll interval. */
    private boolean fetchIfStale() {
        String categoryId = activity.categoryId;
        String key = categoryId != null ? "company_channels_update_time".concat(categoryId) : "company_channels_update_time";
        if (kind != 0 || CacheManager.get(context, "PbAcache").getAsString(key) != null) {
            return false;
        }
        EpisodeCountCallback callback = new EpisodeCountCallback(activity, context, 1);
        activity.addSubscription(Observable.just("").map(new BackgroundTask(9, new HomePageLoader(0), categoryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(callback, 0), new CallbackDispatcher(callback, 1)));
        return true;
    }
}
