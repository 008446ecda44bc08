/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the error an enrollment attempt ended with, with its numeric code.
 */
package com.microsoft.intune.mam.policy;

public enum MAMWEError {
    /** No error is known. */
    NONE_KNOWN(0);

    private final int code;

    MAMWEError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
