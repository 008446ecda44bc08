package unnamed;

import android.content.Context;

/**
 * Receives the outcome of a request started for a screen: the result, or the message of a
 * failure. context is the screen (or application) the request was made for.
 */
public abstract class ActivityContext {
    public final Context context;

    public ActivityContext(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(Object result);

    public abstract void onError(String message);
}
