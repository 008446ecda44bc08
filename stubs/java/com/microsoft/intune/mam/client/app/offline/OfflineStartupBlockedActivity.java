/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the screen the SDK shows when the app may not start without the management app. Only an
 * app-protection policy blocks start-up, and there is none here.
 */
package com.microsoft.intune.mam.client.app.offline;

import android.app.Activity;

import com.microsoft.intune.mam.log.MAMLogger;

public class OfflineStartupBlockedActivity extends Activity {
    public static final MAMLogger h = new MAMLogger(OfflineStartupBlockedActivity.class);
}
