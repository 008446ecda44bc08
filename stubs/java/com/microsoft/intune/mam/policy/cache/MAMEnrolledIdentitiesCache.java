/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the cache of enrolled identities. There is no enrollment service here, so no identity is ever
 * enrolled and the cache holds none.
 */
package com.microsoft.intune.mam.policy.cache;

import android.content.Context;

import com.microsoft.intune.mam.client.identity.MAMIdentity;
import com.microsoft.intune.mam.client.identity.MAMIdentityManager;
import com.microsoft.intune.mam.log.MAMLogPIIFactory;
import com.microsoft.intune.mam.policy.MAMEnrollmentStatusCache;

import java.util.concurrent.Executor;

public class MAMEnrolledIdentitiesCache {
    private final Context context;
    private final Executor executor;
    private final MAMIdentityManager identityManager;
    private final MAMEnrollmentStatusCache statusCache;
    private final MAMLogPIIFactory piiFactory;

    public MAMEnrolledIdentitiesCache(Context context, Executor executor, MAMIdentityManager identityManager,
            MAMEnrollmentStatusCache statusCache, MAMLogPIIFactory piiFactory) {
        this.context = context;
        this.executor = executor;
        this.identityManager = identityManager;
        this.statusCache = statusCache;
        this.piiFactory = piiFactory;
    }

    /**
     * Brings the identity's entry up to date after an enrollment attempt. No attempt enrolls, so
     * there is no entry to add.
     */
    public void a(MAMIdentity identity) {
    }
}
