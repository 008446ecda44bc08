/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the enrollment state kept in shared preferences, of which the app touches only the notice of
 * a wipe done without the user's action.
 */
package com.microsoft.intune.mam.policy;

import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.intune.mam.log.MAMLogPIIFactory;

public class MAMEnrollmentStatusCache {
    static final String PREFS_NAME = "com.microsoft.intune.mam.EnrollmentStatus";
    static final String KEY_IMPLICIT_WIPE_NOTICE = "implicit_wipe_notice";

    private final SharedPreferences prefs;
    private final MAMLogPIIFactory piiFactory;

    public MAMEnrollmentStatusCache(Context context, MAMLogPIIFactory piiFactory) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.piiFactory = piiFactory;
    }

    public void clearImplicitWipeNotice() {
        prefs.edit().remove(KEY_IMPLICIT_WIPE_NOTICE).apply();
    }
}
