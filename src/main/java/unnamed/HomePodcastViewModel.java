/*
 * Holds a home list of HomePageItem objects in homeItems LiveData and updates items in place
 * rather than replacing the list. refreshNewCounts reads a per-podcast new-episode count from
 * Preferences.prefs into each podcast item, then toggles refreshing so observers see a new value.
 * followPodcast flips the follow flag on matching items and publishes each changed index. It then
 * runs a task built from SwitchCallback and the podcast on the io scheduler and delivers the
 * result on the Android main thread. The subscription is registered through the base class's
 * addSubscription.
 */
package unnamed;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class HomePodcastViewModel extends BaseViewModel {

    public final HomePageLoader repository = new HomePageLoader(0);
    /**
     * Recreated by followPodcast when it has been set to null.
     */
    public PodcastRepository feedCache = new PodcastRepository(0);
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    /**
     * Holds the ArrayList of HomePageItem read by both methods; neither method replaces it, they
     * only mutate its items.
     */
    public final MutableLiveData homeItems;
    /**
     * A Boolean that refreshNewCounts flips on every call; in the code here only the change
     * matters, not the value.
     */
    public final MutableLiveData refreshing;
    /**
     * Receives the list index of each item whose follow flag followPodcast flipped.
     */
    public final MutableLiveData updatedPosition;
    public final MutableLiveData followSuccess;
    public final ObservableField isEditing;
    public final ClickDispatcher dataLoader;
    public final Application application;

    public HomePodcastViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
        this.refreshing = new MutableLiveData();
        this.isEditing = new ObservableField<>(Boolean.FALSE);
        this.followSuccess = new MutableLiveData();
        this.updatedPosition = new MutableLiveData();
        this.homeItems = new MutableLiveData();

        Logger2.d("dbg customer = %s", "generic");
        this.dataLoader = new ClickDispatcher(this, 8);
    }

    public final void refreshNewCounts() {
        // When the list has not been loaded, nothing is updated, but refreshing is still toggled.
        ArrayList items = (ArrayList) this.homeItems.getValue();
        if (items != null) {
            for (Object o : items) {
                HomePageItem item = (HomePageItem) o;
                // Only type 1 items are read as podcast items here; other types are skipped.
                if (item.getType() == 1) {
                    getApplication();
                    Podcast podcast = item.getPodcast();
                    String podcastId = podcast != null ? podcast.getId() : null;

                    // The key embeds the podcast id, so id 42 gives count_new_episode_of_42. A
                    // null podcast gives the key ending in null, and a missing key yields -1.
                    int newCount = Preferences.prefs.getInt(String.format("count_new_episode_of_%s", podcastId), -1);
                    Logger2.d("read new episode count = %d", newCount);
                    item.setNewCount(newCount);
                }
            }
        }

        // Flipping the Boolean posts a new value, so observers are notified even though the list
        // is still the same object.
        this.refreshing.setValue(!(Boolean) this.refreshing.getValue());
    }

    public final void followPodcast(Podcast podcast) {
        if (this.feedCache == null) {
            this.feedCache = new PodcastRepository(0);
        }

        // Flip the follow flag locally on every matching podcast item before sending the request
        ArrayList items = (ArrayList) this.homeItems.getValue();
        if (items != null) {
            Iterator iterator = CollectionsKt.withIndex(items).iterator();

            while (iterator.hasNext()) {
                IndexedValue indexedItem = (IndexedValue) iterator.next();
                int index = indexedItem.getIndex();
                HomePageItem item = (HomePageItem) indexedItem.getValue();

                if (item.getType() == 1) {
                    Podcast itemPodcast = item.getPodcast();
                    // Null-safe equality, so a null podcast argument matches items whose podcast
                    // or id is null.
                    if (Intrinsics.areEqual(itemPodcast != null ? itemPodcast.getId() : null, podcast != null ? podcast.getId() : null)) {
                        // Set for every match, so when several items match, the last matching
                        // index is the value left.
                        this.updatedPosition.setValue(index);

                        Podcast current = item.getPodcast();
                        // A null podcast or any is_follow value other than 1 counts as not
                        // followed and is set to 1.
                        if (current != null && current.getIs_follow() == 1) {
                            Podcast toUnfollow = item.getPodcast();
                            if (toUnfollow != null) {
                                toUnfollow.setIs_follow(0);
                            }
                        } else {
                            Podcast toFollow = item.getPodcast();
                            if (toFollow != null) {
                                toFollow.setIs_follow(1);
                            }
                        }
                    }
                }
            }
        }

        // The single empty string only triggers the map step; subscribeOn moves that work to the
        // io scheduler and observeOn delivers results on the Android main thread.
        Observable request = Observable.just("");
        SwitchCallback callback = new SwitchCallback(6, this, podcast);
        Observable scheduled = request.map(new TaskFunction(callback, 14))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ResultHandler resultHandler = new ResultHandler(8);
        // Success goes through the ResultHandler wrapper and errors go to ErrorConsumer; the base
        // class keeps the subscription.
        addSubscription(scheduled.subscribe(new TaskFunction(resultHandler, 15)::call, new ErrorConsumer(21)));
    }
}
