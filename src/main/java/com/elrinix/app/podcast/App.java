package com.elrinix.app.podcast;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;

import androidx.work.Configuration;

import com.elrinix.app.podcast.player.AudioPlayerService;
import com.lidroid.xutils.DbUtils;
import com.microsoft.intune.mam.client.app.MAMApplication;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPump;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.EventSubscriberIndex;
import unnamed.LocaleUtils;
import unnamed.Logger2;
import unnamed.MediaConnectionCallback;
import unnamed.PodcastPlaybackHelper;
import unnamed.Preferences;
import unnamed.ProviderFactory;

/**
 * The application: creates the shared objects the screens reach through its static members (the
 * local database, the application context, the list of live activities), the event bus with its
 * subscriber index, the default font, the emoji provider and the player's media browser.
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
        // the language picked in the app, for what shows outside its screens (notifications)
        LocaleUtils.applyLocale(this, LocaleUtils.getLocale(this));
        dbUtils = DbUtils.create(this, "podcast.db");
        try {
            EventBus.builder().addIndex(new EventSubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // one default bus per process; a second Application (tests) keeps the first
        }
        viewPump = (ViewPump) new ProviderFactory(0).invoke();
        ViewPump.init(viewPump);
        // the comment screens' emoji views and inputs draw through the installed provider
        EmojiManager.install(new GoogleEmojiProvider());
        PodcastPlaybackHelper.mediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, AudioPlayerService.class), new MediaConnectionCallback(this), null);
        PodcastPlaybackHelper.mediaBrowser.connect();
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
