/*
 * A ViewModel that keeps its Application, a loading LiveData that starts false, and a single-event
 * LiveData for events.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class LoadingViewModel extends BaseViewModel {

  public final Application application;
  public final MutableLiveData loading;
  public final SingleEventLiveData events;

  public LoadingViewModel(@NotNull Application application2) {
    super(application2);
    this.application = application2;
    this.loading = new MutableLiveData(false);
    this.events = new SingleEventLiveData();
  }
}
