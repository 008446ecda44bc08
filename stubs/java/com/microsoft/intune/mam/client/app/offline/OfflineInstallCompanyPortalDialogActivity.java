/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the start-up-blocked screen that offers to install the management app from the store.
 */
package com.microsoft.intune.mam.client.app.offline;

import com.microsoft.intune.mam.log.MAMLogger;

public class OfflineInstallCompanyPortalDialogActivity extends OfflineStartupBlockedActivity {
    public static final MAMLogger l = new MAMLogger(OfflineInstallCompanyPortalDialogActivity.class);

    /**
     * The store target (package name) of the app to install; set by whoever starts the screen.
     */
    public String j;
}
