/*
 * Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast 2.19.1),
 * which the Maven registry here does not serve: told when a cast session becomes available or
 * goes away, so the app can move playback to or from the CastPlayer.
 */
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
