/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * turns a user principal name into an identity through the identity manager.
 */
package com.microsoft.intune.mam.client.identity;

import com.microsoft.intune.mam.log.MAMLogPIIFactory;

public class IdentityParamConverterBase implements IdentityParamConverter {
    private final MAMIdentityManager identityManager;
    private final MAMLogPIIFactory piiFactory;

    public IdentityParamConverterBase(MAMIdentityManager identityManager, MAMLogPIIFactory piiFactory) {
        this.identityManager = identityManager;
        this.piiFactory = piiFactory;
    }

    @Override
    public MAMIdentity fromUpnParam(String upn) {
        return identityManager.create(upn);
    }
}
