/*
 * Adapts an rx Subscriber to a ProgressListener and drives a ProgressHandler, sending message 1 on
 * start and message 2 when the stream ends or fails. The handler field is nulled after message 2,
 * so later end calls send nothing more. Without network, onStart fails at once with the no-network
 * string. A value whose "error" field is non-empty is reported as a failure instead of being
 * passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;

import java.lang.reflect.Field;

import rx.Subscriber;

public final class ProgressSubscriber extends Subscriber {
    public final ProgressListener listener;
    public final Context context;
    public ProgressHandler handler;

    public ProgressSubscriber(final ProgressListener listener, final Context context) {
        this.listener = listener;
        this.context = context;
        // The handler is created cancelable, with this subscriber as its callback.
        final ProgressHandler handler = new ProgressHandler();
        handler.context = this.context;
        handler.callback = this;
        handler.cancelable = true;
        this.handler = handler;
    }

    @Override
    public final void onCompleted() {
        Logger2.log("onCompleted");
        Handler handler = this.handler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            this.handler = null;
        }
    }

    @Override
    public final void onError(final Throwable error) {
        final Handler handler = this.handler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            this.handler = null;
        }

        Logger2.logFormat("e = %s", error);
        Context context = this.context;
        // Falls back to App.context for the network check when no context was given.
        Context appContext = context == null ? App.context : context;
        if (ToastUtils.isNetworkAvailable(appContext)) {
          ToastUtils.showToast(context, 1, "error:" + error.getMessage(), 17);
        } else {
          // Without network no toast is shown and the subscription is dropped.
          this.unsubscribe();
        }

        listener.onFailure(error.getMessage());
        // The handler is already null at this point, so this call only logs.
        this.onCompleted();
    }

    @Override
    public final void onNext(final Object object2) {
        final ProgressListener listener = this.listener;
        try {
            // getDeclaredField looks only at the value's own class, not its superclasses; a
            // missing field is logged and the value is passed on.
            Field error = object2.getClass().getDeclaredField("error");
            if (error != null) {
                error.setAccessible(true);
                String errStr = (String) error.get(object2);
                if (!TextUtils.isEmpty((errStr))) {
                    Logger2.logFormat("progresssubscriber onnext, error = %s", errStr);
                    // A non-empty error string stops the value from reaching listener.onNext.
                    listener.onFailure(errStr);
                    return;
                }
            }
        } catch (NoSuchFieldException e) {
            Logger2.logFormat("error: %s", e);
        } catch (IllegalAccessException e) {
            Logger2.logFormat("error: %s", e);
        }

        listener.onNext(object2);
    }

    @Override
    public final void onStart() {
        Logger2.log("ProgressSubscriber:onstart");

        Context context = this.context;
        Context appContext = context == null ? App.context : context;

        if (!ToastUtils.isNetworkAvailable(appContext)) {
            // onError sends message 2 and clears the handler, so the following onCompleted only
            // logs and message 1 is never sent.
            this.onError(new Throwable(appContext.getString(R.string.no_network)));
            this.onCompleted();
            return;
        }

        Handler handler = this.handler;
        if (handler != null) {
          handler.obtainMessage(1).sendToTarget();
        }
    }
}
