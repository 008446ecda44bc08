/*
 * App-wide configuration: strings read from a native library at class load, a URL built from one,
 * device details and fixed intervals.
 */
package com.elrinix.app.podcast;

import android.os.Build;

public abstract class PbConf {
    static {
        // Must stay above the fields, because static code runs in textual order and their
        // initializers call native methods that need this library.
        System.loadLibrary("pbconfig");
    }

    public static String apiBaseUrl = baseUrl(0);
    public static final String apiKeyValue = apiKey(0);
    public static final String apiSecValue = apiSec(0);

    public static native String baseUrl(int i);
    public static native String apiKey(int i);
    public static native String apiSec(int i);

    /**
     * Built once at class load, so a later change to apiBaseUrl does not update it.
     */
    public static final String ssoAutoCompleteUrl = apiBaseUrl + "users/SSOAutoComplete";
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final String deviceModel = Build.MODEL;

    public static final int pollIntervalSeconds = 30 * 60;
    public static final int retryIntervalSeconds = 30 * 60;
    public static final int cacheTimeoutSeconds = 60 * 60;
    public static final long sessionTimeoutMillis = 30 * 60 * 1000L;
    public static final long refreshIntervalMillis = 30 * 60 * 1000L;
    public static final long syncIntervalMillis = 30L * 60L * 1000L;
    public static final boolean isFeatureEnabled = true;
    /**
     * 5,184,000,000 ms exceeds the int range, so the operands are long.
     */
    public static final long cacheExpiryMillis = 60L * 86400L * 1000L;
    public static final long longCacheExpiryMillis = 365L * 86400L * 1000L;
}
