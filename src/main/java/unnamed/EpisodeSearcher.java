package unnamed;

import android.text.TextUtils;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.json.EpisodeList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Episode search of the organization signed into (episode/companysearch, companyCode()),
 * the first PAGE_SIZE episodes; the outcome goes to the callback on the main thread.
 */
public final class EpisodeSearcher {
    public static final int PAGE_SIZE = 20;

    /** The organization signed into: the stored email_login_code, else R.string.email_login_code. */
    public static String companyCode() {
        String companyCode = Preferences.getString("email_login_code");
        return TextUtils.isEmpty(companyCode) ? App.context.getString(R.string.email_login_code) : companyCode;
    }

    public Subscription search(String keyword, ActivityContext callback) {
        return ApiClient.getService().searchEpisode(keyword, 0, PAGE_SIZE, companyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    EpisodeList list = (EpisodeList) result;
                    if (list != null && list.getError() != null) {
                        callback.onError(list.getError());
                    } else {
                        callback.onSuccess(list);
                    }
                }, error -> callback.onError(((Throwable) error).getMessage()));
    }
}
