package com.elrinix.app.podcast;

import android.app.Activity;
import android.content.Context;

import androidx.work.Configuration;

import com.lidroid.xutils.DbUtils;
import com.microsoft.intune.mam.client.app.MAMApplication;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import unnamed.Logger2;
import unnamed.Preferences;

/**
 * The application: creates the shared objects the screens reach through its static members (the
 * local database, the application context, the list of live activities) and the default font.
 */
public class App extends MAMApplication implements Configuration.Provider {
    /** The local database (xUtils tables of the model classes). */
    public static DbUtils dbUtils;
    public static Context context;
    public static App instance;
    /** Screens add themselves on create and remove themselves on destroy. */
    public static final List<Activity> activityList = new ArrayList<>();
    /** The launcher checks the stored refresh token with the server once per process. */
    public static boolean needValidateToken = true;

    /** Work that outlives a screen (downloads, session clean-up). */
    public final CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    public ViewPump viewPump;

    @Override
    public void onMAMCreate() {
        super.onMAMCreate();
        instance = this;
        context = getApplicationContext();
        Preferences.load();
        dbUtils = DbUtils.create(this, "podcast.db");
        viewPump = ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                        .build()))
                .build();
        ViewPump.init(viewPump);
        Logger2.d("app created");
    }

    /** WorkManager (episode downloads) starts on demand with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** Ends the signed-in session's background work; the next start checks its token again. */
    public void onLogout() {
        JobKt.cancelChildren(appScope.getCoroutineContext(), null);
        needValidateToken = true;
    }
}
