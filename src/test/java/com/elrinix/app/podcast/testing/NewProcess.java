package com.elrinix.app.podcast.testing;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.App;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import unnamed.EventSubscriberIndex;
import unnamed.PlayStatsUploader;
import unnamed.PodcastPlaybackHelper;

/**
 * Robolectric gives each test a new Application, as a device gives a new process. AndroidX
 * lifecycle's AndroidViewModelFactory keeps the first Application it was handed in a static,
 * which a new process starts without; it is forgotten before each test (PlayerServiceHost), so that the
 * view models' getApplication() is this test's App. Likewise the app's statics that outlive a
 * process here: the activity list, the first idle's stats upload, the last episode's chapters, the event bus (with the last test's screens still on it), the
 * product's resource values (ProductResources), and the device database, which xUtils keeps open by name
 * across Applications (its rows are deleted, as on a new install).
 */
public final class NewProcess {
    private NewProcess() {
    }

    /** Forgets what a new process wouldn't hold; PlayerServiceHost does it first for every test. */
    public static void reset() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        App.activityList.clear();
        PlayStatsUploader.batchUploadStarted = false;
        PodcastPlaybackHelper.queueLiveData.setValue(null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.builder().addIndex(new EventSubscriberIndex()).installDefaultEventBus();
        ProductResources.clearValues();
        WorkManagerHost.newProcess();
        Field database = App.dbUtils.getClass().getDeclaredField("database");
        database.setAccessible(true);
        SQLiteDatabase db = (SQLiteDatabase) database.get(App.dbUtils);
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (tables.moveToNext()) {
                db.execSQL("DELETE FROM \"" + tables.getString(0) + "\"");
            }
        }
    }
}
