/*
 * Loads a year's listening analysis: load sets the shared loading flag, fetches on an IO thread
 * through a kind-0 ListeningAnalysisLoader, and a kind-1 loader on the main thread clears the flag
 * and fills data.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.ListeningAnalysisResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The yearly listening analysis: load(year) asks the server (me/yearListenPodcastsLength) and
 * publishes the reply in data; the loading flag is also the layout's loadingState.
 */
public final class ListeningAnalysisViewModel extends BaseViewModel {
    public final MutableLiveData<ListeningAnalysisResult> data = new MutableLiveData<>();

    public ListeningAnalysisViewModel(Application application) {
        super(application);
    }

    /**
     * Same LiveData as getLoading, so clearing loading also updates loadingState.
     */
    public MutableLiveData<Boolean> getLoadingState() {
        return getLoading();
    }

    public void load(int year) {
        // LiveData.setValue must run on the main thread, so load must be called there.
        getLoading().setValue(Boolean.TRUE);
        addSubscription(Observable.just(year)
                .map(new CallbackAdapter(new ListeningAnalysisLoader(this, 0), 25))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackAdapter(new ListeningAnalysisLoader(this, 1), 26)::handle,
                        new CallbackAdapter(this, 27)::handle));
    }
}
