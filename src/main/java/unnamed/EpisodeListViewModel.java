/*
 * Holds the state of a paged episode list built from id/tag pairs. The constructor counts the
 * pairs and gathers their ids, while fetchEpisodes runs one request off the main thread and hands
 * its result and error to callbacks on the main thread. Results and errors surface through the
 * LiveData fields, and each request's subscription is handed to the base class through
 * addSubscription.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.IDTagPair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.LazyKt;
import kotlin.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class EpisodeListViewModel extends BaseViewModel2 {

    public final Application application;
    public final ArrayList idTagPairs;
    public final MutableLiveData isLoading;
    public boolean hasMore;
    public int position;
    public int pageIndex;
    public final int totalCount;
    public final ArrayList pendingIds;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData episodesLiveData;
    public final HashMap<String, Episode> idIndexMap;
    public final ArrayList selectedIds;
    public final MutableLiveData errorMessage;
    public final Lazy lazyValue;

    public EpisodeListViewModel(Application application, ArrayList idTagPairs) {
        super();
        // Fails with a NullPointerException when application is null, before any field is set.
        application.getClass();

        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.lazyValue = LazyKt.lazy(new ProviderFactory(21));

        this.application = application;
        this.idTagPairs = idTagPairs;

        int size;
        if (idTagPairs != null) {
            size = idTagPairs.size();
        } else {
            size = 0;
        }
        // Fixed at construction; a null pair list counts as zero.
        this.totalCount = size;

        this.pendingIds = new ArrayList();
        this.errorLiveData = new MutableLiveData();
        this.episodesLiveData = new MutableLiveData(new ArrayList());
        this.idIndexMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        if (idTagPairs != null) {
            // Collects every non-null id of the given pairs
            Iterable pairs = idTagPairs;
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            Iterator<?> it = pairs.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                String id = ((IDTagPair) element).getId();
                // Only the add into arrayList matters here: for ids a, null, b, selectedIds
                // becomes [a, b], keeping order and duplicates.
                results.add(id != null ? Boolean.valueOf(arrayList.add(id)) : null);
            }
        }
        this.selectedIds = arrayList;
        this.errorMessage = new MutableLiveData();
    }

    public final void fetchEpisodes() {
        boolean firstPage;
        if (position == 0) {
            firstPage = true;
        } else {
            firstPage = false;
        }
        // Only a fetch from position 0 shows the loading flag; later pages set it to false.
        this.isLoading.setValue(firstPage);

        // The map step runs on an io thread, and both subscriber callbacks run on the main thread,
        // where LiveData setValue must be called.
        Observable apiCall = Observable.just(0)
                .map(new MultiResultCallback(new HomePlaylistLoader(this, 0), 9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        this.addSubscription(apiCall.subscribe(
            new MultiResultCallback(new HomePlaylistLoader(this, 1), 10)::accept,
            new MultiResultCallback(this, 11)::accept
        ));
    }
}
