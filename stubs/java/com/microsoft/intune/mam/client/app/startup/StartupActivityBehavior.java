/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * what the SDK's start-up screens do when the user goes back.
 */
package com.microsoft.intune.mam.client.app.startup;

import android.app.Activity;

public interface StartupActivityBehavior {
    void onBackPressed(Activity activity);
}
