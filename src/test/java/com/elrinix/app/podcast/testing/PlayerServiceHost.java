package com.elrinix.app.podcast.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.elrinix.app.podcast.player.AudioPlayerService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric binds services with a null binder unless told otherwise; the app's media browser
 * (connected by App at start) needs the player service's real binder, as a device would give it.
 * As a rule, it binds before each test, in a new process (NewProcess).
 */
public final class PlayerServiceHost extends ExternalResource {
    @Override
    protected void before() throws Exception {
        NewProcess.reset();
        bind();
    }

    public static void bind() {
        Intent intent = new Intent("android.media.browse.MediaBrowserService")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AudioPlayerService.class));
        // created by hand: the controller's create() would first run the looper, and with it the
        // browser's pending bind, before the binder is registered
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class, intent).get();
        service.onCreate();
        IBinder binder = service.onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }
}
