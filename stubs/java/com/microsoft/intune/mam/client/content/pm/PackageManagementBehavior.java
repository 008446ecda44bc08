/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the behaviour that PackageManager look-ups go through.
 */
package com.microsoft.intune.mam.client.content.pm;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public interface PackageManagementBehavior {
    ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException;

    PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException;

    String[] getPackagesForUid(PackageManager packageManager, int uid);

    List<ResolveInfo> queryBroadcastReceivers(PackageManager packageManager, Intent intent, int flags);

    List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags);

    List<ResolveInfo> queryIntentServices(PackageManager packageManager, Intent intent, int flags);
}
