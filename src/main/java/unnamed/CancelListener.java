package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.PbConf;

/**
 * Cancelling the rate-us dialog (back key, outside touch) counts as "later": the next reminder
 * moves PbConf.cacheExpiryMillis ahead.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        Preferences.setRateUsTime(System.currentTimeMillis() + PbConf.cacheExpiryMillis);
    }
}
