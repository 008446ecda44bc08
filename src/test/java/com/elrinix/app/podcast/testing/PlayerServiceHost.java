package com.elrinix.app.podcast.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.elrinix.app.podcast.player.AudioPlayerService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Robolectric binds services with a null binder unless told otherwise; the app's media browser
 * (connected by App at start) and the video player (its in-app bind) need the player service's
 * real binders, as a device would give them: the service answers each bind once, from one running
 * instance. As a rule, it binds before each test, in a new process (NewProcess), and ends the
 * service after it. Calls between the browser's controller and the service's session are carried
 * by ShadowSessionService and ShadowSessionController, and ShadowAudioOutput plays audio in time.
 */
public final class PlayerServiceHost extends ExternalResource {
    private static AudioPlayerService service;

    @Override
    protected void before() throws Exception {
        NewProcess.reset();
        bind();
    }

    /** The process ends after each test: the service goes, with its player, session and receivers. */
    @Override
    protected void after() {
        service.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void bind() {
        Intent intent = new Intent("android.media.browse.MediaBrowserService")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AudioPlayerService.class));
        // created by hand: the controller's create() would first run the looper, and with it the
        // browser's pending bind, before the binder is registered
        service = Robolectric.buildService(AudioPlayerService.class, intent).get();
        service.onCreate();
        IBinder binder = service.onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        Intent inApp = new Intent().setComponent(intent.getComponent()).putExtra("bind_player_service_from", "video_bind");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(inApp, intent.getComponent(), service.onBind(inApp));
    }

    /**
     * Runs the main looper as a device's would, while the app's background threads work, until the
     * condition holds: the host's clock moves on as the wall clock does while it waits.
     */
    public static void until(BooleanSupplier condition) {
        for (int waited = 0; !condition.getAsBoolean(); waited += 10) {
            if (waited > 20_000) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates the screen of the given type once the given screen or the app starts it, as the system would. */
    public static <T extends Activity> ActivityController<T> next(Context from, Class<T> type) {
        ShadowContextWrapper starter = Shadow.extract(from);
        Intent[] started = new Intent[1];
        until(() -> (started[0] = starter.getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup();
    }
}
