/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the SDK's enrollment scheduler, under the short name the app's code uses for it. There is no
 * enrollment service here: an attempt leaves the identity unenrolled, and a retry has nothing to
 * try again.
 */
package com.microsoft.intune.mam.policy;

import com.microsoft.intune.mam.client.identity.MAMIdentity;
import com.microsoft.intune.mam.log.MAMLogPIIFactory;
import com.microsoft.intune.mam.policy.cache.MAMEnrolledIdentitiesCache;

public class d {
    /** The enrolled identities, brought up to date after each attempt. */
    public final MAMEnrolledIdentitiesCache a;
    /** Gives the identities' names for log lines. */
    public final MAMLogPIIFactory c;

    public d(MAMEnrolledIdentitiesCache a, MAMLogPIIFactory c) {
        this.a = a;
        this.c = c;
    }

    /**
     * Attempts to enroll the identity; with no service to enroll with it stays unenrolled.
     */
    public void c(MAMIdentity identity) {
    }

    /**
     * Plans another attempt after delayMillis; with no service there is none to plan.
     */
    public void d(MAMIdentity identity, long delayMillis) {
    }
}
