/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * a user's management status.
 */
package com.microsoft.intune.mam.policy;

import com.microsoft.intune.mam.policy.clock.UserClockStatus;

public interface UserStatus {
    UserClockStatus getClockStatus();
}
