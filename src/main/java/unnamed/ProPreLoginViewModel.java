package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/**
 * The pro pre-login screen's state: isLoging is the loading flag (the guest sign-up running), and
 * loginState the reply of that sign-up (null after a failure).
 */
public class ProPreLoginViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> isLoging = getLoading();
    public final MutableLiveData<Object> loginState = new MutableLiveData<>();

    public ProPreLoginViewModel(Application application) {
        super(application);
    }
}
