/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * why the SDK asks the app for an access token, with its numeric code. There is no enrollment
 * service to ask for a token for, so the app never names a reason.
 */
package com.microsoft.intune.mam.policy;

public enum TokenNeededReason {
    ;

    private final int code;

    TokenNeededReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
