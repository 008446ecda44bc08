/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the registry that holds the app's notification receivers and sends notifications to them.
 */
package com.microsoft.intune.mam.client.notification;

import com.microsoft.intune.mam.policy.notification.MAMNotification;
import com.microsoft.intune.mam.policy.notification.MAMNotificationType;

public interface MAMNotificationReceiverRegistryInternal {
    void registerReceiver(MAMNotificationReceiver receiver, MAMNotificationType type);

    boolean sendNotification(MAMNotification notification);
}
