/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the base of an androidx MediaBrowserServiceCompat. With no app-protection policy nothing is
 * checked, so start commands and binds go straight to onMAMStartCommand and onMAMBind, whose
 * defaults run MediaBrowserServiceCompat's own implementation.
 */
package com.microsoft.intune.mam.client.media;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

public abstract class MAMMediaBrowserServiceCompat extends MediaBrowserServiceCompat {

    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return onMAMStartCommand(intent, flags, startId);
    }

    public int onMAMStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return onMAMBind(intent);
    }

    public IBinder onMAMBind(Intent intent) {
        return super.onBind(intent);
    }
}
