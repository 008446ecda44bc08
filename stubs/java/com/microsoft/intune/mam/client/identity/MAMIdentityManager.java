/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * makes identities. With no identity service to ask, an identity is its user principal name
 * alone.
 */
package com.microsoft.intune.mam.client.identity;

import java.util.Collections;

public class MAMIdentityManager {
    /**
     * The identity of a user principal name; null for a null or blank one.
     */
    public MAMIdentity create(String upn) {
        if (upn == null || upn.trim().isEmpty()) {
            return null;
        }
        return new MAMIdentity(Collections.singletonList(upn), null, null, null, false);
    }
}
