package unnamed;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The forgot-password screen's requests. */
public final class DataRepository extends BaseController {

    public DataRepository(int kind) {
        super(kind);
    }

    /** Asks the server to mail a new password to email; the CommonBean reply goes to callback. */
    public Subscription forgetPwd(String email, ActivityContext callback) {
        Logger2.debug("retrieve password of %s", email);
        return ApiClient.getService().forgetPwd(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(callback, callback.context));
    }
}
