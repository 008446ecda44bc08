/*
 * Loads the play history and removes single episodes from it, each as an RxJava chain that works
 * on an io thread and reports on the Android main thread. Every subscription goes through
 * addSubscription. Both error lambdas pass the message through String.valueOf, so a null message
 * shows as the text "null".
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The play history: the played episodes (data), read from the database, and their removal from
 * the history. Errors go to error as a message.
 */
public final class PlayHistoryViewModel extends BaseViewModel {
    /**
     * Built on the first getValue, which happens inside the deletion chain on an io thread;
     * kotlin's lazy is synchronized by default, so concurrent first reads share one repository.
     */
    public final Lazy<EpisodeRepository> repositoryLazy = LazyKt.lazy(() -> new EpisodeRepository(0));
    public final MutableLiveData<List<Episode>> data = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public PlayHistoryViewModel(Application application) {
        super(application);
    }

    public void loadPlayHistory() {
        // LiveData.setValue must run on the main thread, so loadPlayHistory must be called from
        // it; loading is raised before the chain starts.
        getLoading().setValue(Boolean.TRUE);
        addSubscription(Observable.just("")
                .map(new PlayHistoryLoader(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryResultHandler(this, 0)::invoke,
                        throwable -> {
                            new PlayHistoryLoader(this, 0).accept(throwable);
                            error.setValue(String.valueOf(((Throwable) throwable).getMessage()));
                        }));
    }

    /** Takes the episode out of the history: it is no longer marked as played. */
    public void deletePlayHistory(String episodeId) {
        addSubscription(Observable.just(episodeId)
                .map(id -> {
                    EpisodeRepository repository = repositoryLazy.getValue();
                    try {
                        // When no row has this id, the history is left unchanged and Unit is still
                        // emitted, so the success handler runs.
                        Episode episode = repository.dbUtils.findById(Episode.class, id);
                        if (episode != null) {
                            episode.setIs_played(false);
                            // Only the is_played column is written; the episode's other stored
                            // fields stay as they are.
                            repository.dbUtils.update(episode, "is_played");
                        }
                    } catch (DbException e) {
                        Logger2.error("delete play history error: %s", e);
                        // Wrapping turns the database failure into the chain's onError.
                        // RuntimeException(cause) takes cause.toString() as its message, and that
                        // message is what error receives.
                        throw new RuntimeException(e);
                    }
                    return Unit.INSTANCE;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryResultHandler(this, 1)::invoke,
                        throwable -> {
                            new PlayHistoryLoader(this, 1).accept(throwable);
                            error.setValue(String.valueOf(((Throwable) throwable).getMessage()));
                        }));
    }
}
