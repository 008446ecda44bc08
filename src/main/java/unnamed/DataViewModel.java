/*
 * Holds two MutableLiveData streams, one for results and one for errors, plus an EpisodeRepository
 * created with argument 0, on top of the application-bound BaseViewModel.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class DataViewModel extends BaseViewModel {
    public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    public final EpisodeRepository repository = new EpisodeRepository(0);
    public final MutableLiveData<Object> errorLiveData;

    public DataViewModel(@NotNull Application app) {
        super(app);
        new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
    }
}
