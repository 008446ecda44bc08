package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import rx.Subscription;

/**
 * Base of the screens' view models: a loading flag the screen shows, and the requests the model
 * started, which end with it.
 */
public class BaseViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public BaseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    protected void onCleared() {
        subscriptions.unsubscribe();
    }
}
