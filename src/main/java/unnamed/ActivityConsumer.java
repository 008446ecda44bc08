/*
 * Forwards each value passed to accept to one of two static FragmentActivity methods on the stored
 * activity, choosing by the mode fixed at construction: mode 0 casts the value to Configuration,
 * any other mode to Intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {
    public final int mode;
    public final FragmentActivity activity;

    public ActivityConsumer(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // The cast follows the mode alone, so a value of the other type throws ClassCastException.
        switch (mode) {
            case 0:
                FragmentActivity.i(activity, (Configuration) value);
                break;
            default:
                FragmentActivity.k(activity, (Intent) value);
                break;
        }
    }
}
