/*
 * A view model exposing loading, error and data LiveData, which start with no value, plus a lazily
 * built store.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class MainViewModel extends BaseViewModel {
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData dataLiveData = new MutableLiveData();
    public final Lazy store;

    /**
     * store is built on CacheFactory(0).
     */
    public MainViewModel(@NotNull Application application) {
        super(application);
        ProviderFactory providerFactory = new ProviderFactory(29);
        LazyKt.lazy(providerFactory);
        CacheFactory cacheFactory = new CacheFactory(0);
        // LazyKt.lazy defers the factory until store.getValue is first called, and by default runs
        // it at most once, even across threads.
        this.store = LazyKt.lazy(cacheFactory);
    }
}
