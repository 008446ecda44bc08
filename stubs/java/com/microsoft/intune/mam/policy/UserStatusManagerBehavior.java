/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * gives the management status of a user.
 */
package com.microsoft.intune.mam.policy;

import com.microsoft.intune.mam.client.identity.MAMIdentity;

public interface UserStatusManagerBehavior {
    /**
     * @deprecated takes the user principal name; use {@link #getUserStatus(MAMIdentity)}
     */
    @Deprecated
    UserStatus getUserStatus(String upn);

    UserStatus getUserStatus(MAMIdentity identity);
}
