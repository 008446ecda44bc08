/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the cache of the management service's addresses per identity. There is no management service
 * here, so it holds none.
 */
package com.microsoft.intune.mam.policy.cache;

import android.content.Context;

import com.microsoft.intune.mam.client.identity.MAMIdentityManager;
import com.microsoft.intune.mam.log.MAMLogPIIFactory;
import com.microsoft.intune.mam.policy.MAMEnrollmentStatusCache;

import java.util.concurrent.Executor;

public class MAMServiceUrlCache {
    private final Context context;
    private final Executor executor;
    private final MAMIdentityManager identityManager;
    private final MAMEnrollmentStatusCache statusCache;
    private final MAMLogPIIFactory piiFactory;

    public MAMServiceUrlCache(Context context, Executor executor, MAMIdentityManager identityManager,
            MAMEnrollmentStatusCache statusCache, MAMLogPIIFactory piiFactory) {
        this.context = context;
        this.executor = executor;
        this.identityManager = identityManager;
        this.statusCache = statusCache;
        this.piiFactory = piiFactory;
    }
}
