/*
 * Runs the email login flow: local input checks, then one call to the login service off the main
 * thread, with its response mapped and its outcome delivered on the main thread. The base view
 * model's loading flag stops a second request while one is running, and it is set before the call
 * is made. Failed checks show a toast in the app's current locale and return without calling the
 * service.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.PbConf;

import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel {
    public final MutableLiveData loginResult = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public final void login(String email, String pwd) {
        // The loading flag doubles as the in-flight guard, so a call made during a request is
        // logged and dropped.
        if ((Boolean) getLoading().getValue()) {
            Logger2.warn("another login request is running now");
            return;
        }
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pwd)) {
            Locale[] supportedLocales = LocaleUtils.supportedLocales;
            Locale locale = LocaleUtils.getLocale(getApplication());
            ToastUtils.showToast(
                    getApplication(),
                    Preferences.getLocalizedString(getApplication(), R.string.enter_email_and_pwd, locale.getLanguage(), locale.getCountry()),
                    0);
            return;
        }
        // Passwords shorter than 3 characters get the bad-credentials message locally, so "ab"
        // never reaches the service.
        if (pwd.length() < 3) {
            Locale[] supportedLocales = LocaleUtils.supportedLocales;
            Locale locale = LocaleUtils.getLocale(getApplication());
            ToastUtils.showToast(getApplication(), Preferences.getLocalizedString(getApplication(), R.string.server_incorrect_username_or_password, locale.getLanguage(), locale.getCountry()), 0);
            return;
        }

        Logger2.debug("email = %s", email);
        // A previously stored login code is sent along with the credentials.
        String code = Preferences.prefs.getString("email_login_code", "");
        Object[] objArr = {code};
        // Loading is raised before subscribing, so a repeat call made during the request returns
        // at the first check.
        getLoading().setValue(true);
        Application application = getApplication();
        // The same callback goes to the response mapper and to the observer, so both stages report
        // through it.
        ClickAction callback = new ClickAction(this, application, 4);
        String deviceId = Preferences.getFcmToken();
        Logger2.debug("c= %s", objArr);
        Observable loginDataSingle = ApiClient.getService().login(
                email,
                pwd,
                code,
                "mobile_app",
                "android",
                deviceId,
                PbConf.deviceModel,
                "android",
                PbConf.osVersion
        ).map(new ResponseMapper(email, callback, 13))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The subscription is registered with the view model, with the callback and application
        // passed to the result observer.
        addSubscription(loginDataSingle.subscribe(new ResultObserver(
                callback, application
        )));
    }
}
