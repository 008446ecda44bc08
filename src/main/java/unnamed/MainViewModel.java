package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class MainViewModel extends BaseViewModel {
    public Repository repo;
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData dataLiveData = new MutableLiveData();
    public final LazyValue2 store;

    /**
     * After construction, repo is null and store is built on CacheFactory(0).
     */
    public MainViewModel(@NotNull Application application) {
        super(application);
        ProviderFactory providerFactory = new ProviderFactory(29);
        new LazyValue2(providerFactory);
        CacheFactory cacheFactory = new CacheFactory(0);
        this.store = new LazyValue2(cacheFactory);
    }
}
