package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import rx.Subscription;

/**
 * Base of the view models that need no Application: the requests they started end with them.
 */
public class BaseViewModel2 extends ViewModel {
    /** True once subscriptions has been created. */
    public boolean loaded;
    private CompositeSubscription subscriptions;
    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    public synchronized CompositeSubscription getSubscriptions() {
        if (subscriptions == null) {
            loaded = true;
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    public void addSubscription(Subscription subscription) {
        getSubscriptions().add(subscription);
    }

    @Override
    protected void onCleared() {
        if (loaded) {
            subscriptions.unsubscribe();
        }
    }
}
