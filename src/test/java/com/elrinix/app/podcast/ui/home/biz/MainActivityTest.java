/*
 * Checks that a ScreenRotationEvent posted on the default EventBus moves the signed-in main
 * screen's requested orientation from portrait to SCREEN_ORIENTATION_USER.
 */
package com.elrinix.app.podcast.ui.home.biz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScreenRotationEvent;

/** The main screen follows the settings' screen rotation switch (ScreenRotationEvent). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void screenRotationEventFreesTheOrientation() throws Exception {
        server.signIn("alice@acme.example", "alice1234", "ACME");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Portrait is forced first, so a change to USER can only come from the event.
        main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventBus.getDefault().post(new ScreenRotationEvent());
        // Idles the main looper so any delivery posted to the main thread runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, main.getRequestedOrientation());
    }
}
