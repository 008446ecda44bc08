/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the wiper of a managed user's data. Only an app-protection policy orders a wipe, and there is
 * none here, so no wipe ever runs.
 */
package com.microsoft.intune.mam.client.app.data;

public abstract class AbstractUserDataWiper {

    /**
     * Blocks until the wipes in progress end; none ever runs, so it returns at once.
     */
    public static void waitForWipesToComplete() {
    }

    /**
     * Whether a wipe is in progress: never, with no policy to order one.
     */
    public static Object b() {
        return Boolean.FALSE;
    }
}
