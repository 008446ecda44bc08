/*
 * Holds view state for the application screen: two LiveData holders for state and results, a
 * repository created with 0, a mutable user name, and a refresh dispatcher built with this view
 * model.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class ApplicationViewModel extends BaseViewModel {
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public final DataRepository repository = new DataRepository(0);
    public String userName;
    public final MutableLiveData resultLiveData;
    public final ClickDispatcher refreshAction;

    public ApplicationViewModel(@NotNull Application application) {
        super(application);
        new MutableLiveData();
        resultLiveData = new MutableLiveData();
        refreshAction = new ClickDispatcher(this, 6);
    }
}
