package unnamed;

import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayPosition;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * State of the Downloads screen, shared by the activity and both tabs: the downloaded and the
 * downloading lists (changed in place, then set again), the remove mode and the select-all /
 * delete triggers of the select bar (0 = do it, -1 = handled).
 */
public final class DownloadedViewModel extends BaseViewModel {
    public final Lazy<DownloadRepository> repository = LazyKt.lazy(() -> new DownloadRepository(0));
    /** Play positions of the downloaded episodes, by episode id. */
    public final ArrayMap<String, PlayPosition> playPositions = new ArrayMap<>();
    public final MutableLiveData<List<Episode>> downloadedEpisodes = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<Episode>> downloadingEpisodes = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> removeMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);
    public final MutableLiveData<Integer> deleteIndex = new MutableLiveData<>(-1);
    /** The downloading tab: a load is running. */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
    /** The downloading tab: a message to show once. */
    public final MutableLiveData<String> errorState = new MutableLiveData<>();
    /** The downloading tab: set to true to have the tab load its list again. */
    public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>(Boolean.FALSE);

    public DownloadedViewModel(Application application) {
        super(application);
    }

    /** Loads the downloaded list (sorted by the sort preferences) into downloadedEpisodes. */
    public void refresh() {
        getLoading().setValue(Boolean.TRUE);
        addSubscription(Observable.just(0)
                .map(new TaskFunction(new DownloadListLoader(this, 0), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getLoading().setValue(Boolean.FALSE);
                    new DownloadListLoader(this, 1).invoke(list);
                }, error -> {
                    getLoading().setValue(Boolean.FALSE);
                    Logger2.error("load downloaded episodes error: %s", error);
                }));
    }

    /** Loads the downloading list (queued, then failed after a divider) into downloadingEpisodes. */
    public void loadDownloading() {
        loadingState.setValue(Boolean.TRUE);
        addSubscription(Observable.just(0)
                .map(new TaskFunction(new DownloadListLoader(this, 2), 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    loadingState.setValue(Boolean.FALSE);
                    new DownloadListLoader(this, 3).invoke(list);
                }, error -> {
                    loadingState.setValue(Boolean.FALSE);
                    errorState.setValue(String.valueOf(error));
                }));
    }

    public void refreshFirstTab() {
        refresh();
    }

    public void refreshSecondTab() {
        refreshState.setValue(Boolean.TRUE);
    }

    /**
     * Deletes the downloads whose id maps to true: the files go and the episodes leave the
     * downloaded state. Each deletion is posted as an EpisodeDeletedEvent, then the list reloads.
     */
    public void deleteEpisodes(int kind, ArrayMap<String, Boolean> selected) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selected.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                ids.add(entry.getKey());
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        List<Episode> current = downloadedEpisodes.getValue();
        getLoading().setValue(Boolean.TRUE);
        addSubscription(Observable.just(ids.toArray(new String[0]))
                .map(idArray -> {
                    EpisodeDownloader.cancelDownloads(idArray);
                    return idArray;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(idArray -> {
                    getLoading().setValue(Boolean.FALSE);
                    for (String id : idArray) {
                        String podcastId = null;
                        if (current != null) {
                            for (Episode episode : current) {
                                if (id.equals(episode.getId())) {
                                    podcastId = episode.getPodcast_id();
                                    break;
                                }
                            }
                        }
                        EventBus.getDefault().post(new EpisodeDeletedEvent(podcastId, id));
                    }
                    refresh();
                }, error -> {
                    getLoading().setValue(Boolean.FALSE);
                    Logger2.error("delete downloads error: %s", error);
                }));
    }
}
