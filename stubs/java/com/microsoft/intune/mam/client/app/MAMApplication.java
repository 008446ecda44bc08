/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the application base. The SDK starts its components before the app's own start-up code; with
 * no app-protection policy there is none to start, so onCreate goes straight to onMAMCreate, the
 * hook an application overrides.
 */
package com.microsoft.intune.mam.client.app;

import android.app.Application;

public class MAMApplication extends Application {

    @Override
    public final void onCreate() {
        onMAMCreate();
    }

    public void onMAMCreate() {
        super.onCreate();
    }
}
