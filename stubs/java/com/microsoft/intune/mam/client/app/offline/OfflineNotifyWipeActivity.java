/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the screen that tells the user their managed data was wiped. Only an app-protection policy
 * orders a wipe, and there is none here.
 */
package com.microsoft.intune.mam.client.app.offline;

import android.app.Activity;
import android.os.Bundle;

import com.microsoft.intune.mam.log.MAMLogPIIFactory;
import com.microsoft.intune.mam.log.MAMLogger;
import com.microsoft.intune.mam.policy.MAMEnrollmentStatusCache;

public class OfflineNotifyWipeActivity extends Activity {
    public static final MAMLogger j = new MAMLogger(OfflineNotifyWipeActivity.class);

    /**
     * Holds the wipe notice this screen clears; set in onCreate.
     */
    public MAMEnrollmentStatusCache i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i = new MAMEnrollmentStatusCache(getApplicationContext(), new MAMLogPIIFactory());
    }

    /**
     * Runs once the pending wipes are done. No wipe ran, so there is nothing to tell: the notice
     * is cleared and the screen closes.
     */
    public void c() {
        i.clearImplicitWipeNotice();
        finish();
    }
}
