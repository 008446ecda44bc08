/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the SDK's lookup of the implementation behind one of its component interfaces. The
 * implementations come from the MAM agent installed on the device; there is no agent here, so no
 * interface has one.
 */
package com.microsoft.intune.mam.client.app;

public final class MAMComponents {
    private MAMComponents() {
    }

    /**
     * Returns the agent's implementation of the given component interface, or null when there is
     * none; without an agent there never is.
     */
    public static <T> T get(Class<T> componentClass) {
        return null;
    }
}
