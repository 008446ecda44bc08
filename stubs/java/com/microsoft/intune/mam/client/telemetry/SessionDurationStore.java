/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * keeps the start times of sessions, by key, in shared preferences.
 */
package com.microsoft.intune.mam.client.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionDurationStore {
    static final String PREFS_NAME = "com.microsoft.intune.mam.SessionDuration";
    static final String KEY_PREFIX = "session_start.";

    public final SharedPreferences prefs;

    public SessionDurationStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The start time (ms) stored for the key, as a Long, or null when none is.
     */
    public static Object b(String key, SharedPreferences prefs) {
        String name = KEY_PREFIX + key;
        return prefs.contains(name) ? Long.valueOf(prefs.getLong(name, 0L)) : null;
    }

    /**
     * Removes the start time stored for the key.
     */
    public static void c(String key, SharedPreferences.Editor editor) {
        editor.remove(KEY_PREFIX + key);
    }

    /**
     * Stores the start time (ms) for the key.
     */
    public static void d(String key, long startMillis, SharedPreferences.Editor editor) {
        editor.putLong(KEY_PREFIX + key, startMillis);
    }
}
