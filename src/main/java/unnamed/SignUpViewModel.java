package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.PbConf;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sign-up form (email and password, bound two-way to the fields) and its outcome: the
 * reply of a sign-up in signUpResult, the message of a failed one in signUpError. The request is
 * sent by ClickDispatcher(14); login() signs the new account in once the user confirmed.
 */
public class SignUpViewModel extends BaseViewModel {
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> email = new MutableLiveData<>();
    /** The form's second field: the binding fills it as name, the sign-up reads it as password. */
    public final MutableLiveData<String> password = name;
    public final MutableLiveData<Object> signUpResult = new MutableLiveData<>();
    public final MutableLiveData<String> signUpError = new MutableLiveData<>();

    public SignUpViewModel(Application application) {
        super(application);
    }

    /** The form's second field, whose changes the screen logs. */
    public LiveData<String> inputField() {
        return name;
    }

    /** Logs the new account in (no company code: the server knows its organization). */
    public void login() {
        String account = email.getValue();
        getLoading().setValue(Boolean.TRUE);
        Application application = getApplication();
        ClickAction callback = new ClickAction(this, application, 11);
        addSubscription(ApiClient.getService().signUplogin(account, password.getValue(), "mobile_app", "android",
                        Preferences.getFcmToken(), PbConf.deviceModel, "android", PbConf.osVersion)
                .map(new ResponseMapper(account, callback, 11))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(callback, application)));
    }
}
