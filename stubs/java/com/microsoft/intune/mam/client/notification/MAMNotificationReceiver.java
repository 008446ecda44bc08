/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * an app's receiver of SDK notifications; returns whether it handled the notification.
 */
package com.microsoft.intune.mam.client.notification;

import com.microsoft.intune.mam.policy.notification.MAMNotification;

public interface MAMNotificationReceiver {
    boolean onReceive(MAMNotification notification);
}
