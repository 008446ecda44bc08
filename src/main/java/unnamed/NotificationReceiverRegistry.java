/*
 * Registry of notification receivers grouped by notification type, built on the base registry
 * class. Sending routes a notification to the receivers of its own getType(), and each receiver is
 * invoked through onReceive, whose boolean result goes back to the base class. Registering a
 * receiver for either wipe type triggers a warning when both wipe types have receivers, because
 * the warning says WIPE_USER_DATA takes precedence.
 */
package unnamed;

import com.microsoft.intune.mam.client.notification.MAMNotificationReceiver;
import com.microsoft.intune.mam.client.notification.MAMNotificationReceiverRegistryBaseImpl;
import com.microsoft.intune.mam.client.notification.MAMNotificationReceiverRegistryInternal;
import com.microsoft.intune.mam.log.MAMLogger;
import com.microsoft.intune.mam.policy.notification.MAMNotification;
import com.microsoft.intune.mam.policy.notification.MAMNotificationType;

public class NotificationReceiverRegistry
        extends MAMNotificationReceiverRegistryBaseImpl<MAMNotification, MAMNotificationReceiver, MAMNotificationType>
        implements MAMNotificationReceiverRegistryInternal {
    private static final MAMLogger LOG = MediaUtil.createTagLogger(NotificationReceiverRegistry.class);

    public NotificationReceiverRegistry() {
        super(MAMNotificationType.values());
    }

    @Override
    public boolean invokeReceiver(MAMNotificationReceiver receiver, MAMNotification notification) {
        return receiver.onReceive(notification);
    }

    @Override
    public boolean sendNotification(MAMNotification notification) {
        // The type comes from the notification itself, so callers cannot route a notification to
        // another type's receivers.
        return super.sendNotificationBase(notification, notification.getType());
    }

    @Override
    public void registerReceiver(MAMNotificationReceiver receiver,
            MAMNotificationType notificationType) {
        super.registerReceiver(receiver, notificationType);

        // The check runs after the base registration, so the new receiver is already counted. The
        // warning repeats on every later registration of either wipe type while both receiver
        // lists are non-empty.
        if ((notificationType == MAMNotificationType.WIPE_USER_DATA
                || notificationType == MAMNotificationType.WIPE_USER_AUXILIARY_DATA)
                && !mReceivers.get(MAMNotificationType.WIPE_USER_DATA).isEmpty()
                && !mReceivers.get(MAMNotificationType.WIPE_USER_AUXILIARY_DATA).isEmpty()) {
            LOG.warn("Handlers are registered for both WIPE_USER_DATA and WIPE_USER_AUXILIARY_DATA. "
                    + "WIPE_USER_DATA takes precedence so WIPE_USER_AUXILIARY_DATA notification will never be sent.");
        }
    }
}
