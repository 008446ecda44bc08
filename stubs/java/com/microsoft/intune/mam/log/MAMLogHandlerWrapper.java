/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the holder of the app's handler for the SDK's log. The app only names the type.
 */
package com.microsoft.intune.mam.log;

public interface MAMLogHandlerWrapper {
}
