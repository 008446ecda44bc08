/*
 * Receives the outcome of a request for a CommonBean and only reports it, whatever type was chosen
 * at construction: a failure message goes to Logger2.c and a success to Logger2.d, each with a
 * text prefix.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.json.CommonBean;

public final class CommonBeanCallback extends ActivityContext {
    public final int type;

    public CommonBeanCallback(Context context, int kind) {
        super(context);
        this.type = kind;
    }

    @Override
    public final void onError(String str) {
        switch (this.type) {
            case 0:
                Logger2.c("on failed: " + str);
                return;
            default:
                Logger2.c("on failed: " + str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException for anything but a CommonBean, while a null
                // result passes the cast and is reported as "success: null".
                CommonBean commonBean = (CommonBean) obj;
                Logger2.d("success: " + commonBean);
                return;
            default:
                CommonBean bean = (CommonBean) obj;
                Logger2.d("success: " + bean);
                return;
        }
    }
}
