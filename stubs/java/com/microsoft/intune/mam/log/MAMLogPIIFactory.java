/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * gives the personal data that goes into log lines. Identities are plain strings here, so a
 * user's principal name is logged as it is.
 */
package com.microsoft.intune.mam.log;

import com.microsoft.intune.mam.client.identity.MAMIdentity;

public class MAMLogPIIFactory {
    /**
     * The user principal name of the identity; null for a null identity.
     */
    public String getPIIUPN(MAMIdentity identity) {
        return identity == null ? null : identity.rawUPN();
    }
}
