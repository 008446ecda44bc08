/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the screen the SDK shows when the device does not comply with policy. There is no policy here,
 * so nothing is blocked.
 */
package com.microsoft.intune.mam.client.app.startup;

import android.app.Activity;

public class MAMComplianceBlockActivity extends Activity {
    /**
     * Request code of the compliance screen.
     */
    public static final int j = 0;

    /**
     * Going back leaves the screen.
     */
    public final StartupActivityBehavior h = Activity::finish;
}
