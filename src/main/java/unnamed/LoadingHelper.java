package unnamed;

import android.content.Context;

/** The loading indicator of a screen: state 0 takes it away (the screen's loading dialog is dismissed). */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    public static void setState(int state, Context context) {
        if (state != 0) {
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        } else if (context instanceof CommonBaseActivity) {
            ((CommonBaseActivity) context).dismissLoading();
        }
    }

    public static void setVisible(int state, Context context) {
        setState(state, context);
    }
}
