/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * turns the user principal names that older calls take into identities.
 */
package com.microsoft.intune.mam.client.identity;

public interface IdentityParamConverter {
    MAMIdentity fromUpnParam(String upn);
}
