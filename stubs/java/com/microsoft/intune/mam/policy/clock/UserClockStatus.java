/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the state of a managed user's access clock (the offline grace period policy sets).
 */
package com.microsoft.intune.mam.policy.clock;

public enum UserClockStatus {
    /** No policy sets a clock. */
    NOT_CONFIGURED
}
