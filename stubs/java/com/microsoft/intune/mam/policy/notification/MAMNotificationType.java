/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the kinds of notification the SDK sends the app. With no app-protection policy none is sent.
 */
package com.microsoft.intune.mam.policy.notification;

public enum MAMNotificationType {
    /** The managed user's data is to be wiped. */
    WIPE_USER_DATA,
    /** The managed user's extra data is to be wiped; not sent when WIPE_USER_DATA has receivers. */
    WIPE_USER_AUXILIARY_DATA
}
