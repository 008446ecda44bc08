package com.elrinix.app.podcast.testing;

import android.app.Application;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

/**
 * Stands in for what a device gives WorkManager (the episode downloads): the app's main process,
 * which Android names after the package. Robolectric names none, and WorkManager then takes itself
 * for a secondary process and leaves all work to the system's job scheduler, which never runs a
 * job here; in the main process it runs the work itself once its constraints hold (the network
 * that ConnectivityManager reports). Each test being a new process, WorkManager's instance of the
 * last one is forgotten too (NewProcess).
 */
final class WorkManagerHost {
    private WorkManagerHost() {
    }

    static void newProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
