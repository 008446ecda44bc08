/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the screen the SDK shows while a managed app starts. There is no policy to wait for here.
 */
package com.microsoft.intune.mam.client.app.startup;

import android.app.Activity;

public class MAMStartupActivity extends Activity {
    /**
     * Request code of the start-up screen.
     */
    public static final int j = 0;

    /**
     * Going back leaves the screen.
     */
    public final StartupActivityBehavior h = Activity::finish;
}
