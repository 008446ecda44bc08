package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.json.CommonBean;

import rx.Subscriber;

/**
 * Hands the reply to a like/unlike request to its callback. Without a callback (the request was
 * not made for a screen) the reply is only logged.
 */
public final class ToggleLikeObserver extends Subscriber<CommonBean> {
    public final ActivityContext callback;
    public final Context context;

    public ToggleLikeObserver(ActivityContext callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("toggle like failed: %s", e);
        if (callback != null) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void onNext(CommonBean result) {
        Logger2.debug("toggle like: %s", result);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
