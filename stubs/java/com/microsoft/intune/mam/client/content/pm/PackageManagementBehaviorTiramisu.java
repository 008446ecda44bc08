/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the PackageManager behaviour for API 33 and above. The app only names the type.
 */
package com.microsoft.intune.mam.client.content.pm;

public interface PackageManagementBehaviorTiramisu {
}
