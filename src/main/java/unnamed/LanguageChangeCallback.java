/*
 * Passes the outcome of a language-change request to an ActivityContext. Type 0 reads the argument
 * as a CommonBean result, and any other type reads it as a Throwable. Every path ends in the
 * presenter's onSuccess or onError.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class LanguageChangeCallback implements Callback3 {
    public final int type;
    public final ActivityContext presenter;

    public LanguageChangeCallback(ActivityContext presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {
        final ActivityContext target;
        int kind = type;
        target = presenter;
        switch (kind) {
            case 0:
                CommonBean commonBean1 = (CommonBean) arg;
                Logger2.debug("abc change language %s", new Object[]{commonBean1});
                if (commonBean1 != null) {
                    // A bean without an error counts as success; a bean with an error passes that
                    // error on as is.
                    if (commonBean1.getError() == null) {
                        target.onSuccess(commonBean1);
                    } else if (commonBean1.getError() != null) {
                        target.onError(commonBean1.getError());
                    }
                } else {
                    // A null bean is reported as the network-error string, resolved through the
                    // presenter's context.
                    String errorString = ((Context) target.context).getString(R.string.network_error);
                    target.onError(errorString);
                }
                break;

            default:
                Throwable error = (Throwable) arg;
                // The throwable is only logged, and the presenter gets the generic unknown-error
                // string instead.
                String errorString = ((Context) target.context).getString(R.string.unknown_error);
                target.onError(errorString);
                Logger2.error("abc change language failed: %s ", new Object[]{error});
        }
    }
}
