package unnamed;

import android.content.Context;

import rx.Subscriber;

/**
 * Hands a request's reply to its callback on the main thread: the reply to onSuccess (a reply with
 * an error text included, the callback reads it), a failure's message to onError.
 */
public final class ResultObserver extends Subscriber {
    public final ActivityContext callback;
    public final Context context;

    public ResultObserver(ActivityContext callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("request failed: %s", e);
        String message = e.getMessage();
        if (!ToastUtils.isNetworkAvailable(context)) {
            message = context.getString(com.elrinix.app.generic.R.string.no_network);
        }
        callback.onError(message);
    }

    @Override
    public void onNext(Object result) {
        callback.onSuccess(result);
    }
}
