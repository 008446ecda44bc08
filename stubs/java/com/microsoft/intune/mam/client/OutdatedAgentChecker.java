/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * tells whether the management app on the device is older than the SDK needs.
 */
package com.microsoft.intune.mam.client;

public interface OutdatedAgentChecker {
    String getUserFacingOutOfDateMessage();

    boolean isSDKNewerThanAgent();
}
