/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the screen that asks the user to restart the app after a policy change. There is no policy
 * here, so nothing asks for a restart.
 */
package com.microsoft.intune.mam.client.app.offline;

import android.app.Activity;

public class OfflineRestartRequiredActivity extends Activity {
    /**
     * Request code of the restart prompt.
     */
    public static final int h = 0;
}
