package com.elrinix.app.podcast.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Preferences;

/** The start (job A1): the launcher sends a new install to the organization screen and a stored session to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Before
    public void newProcess() {
        App.needValidateToken = true;
    }

    public static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = null;
        for (long waited = 0; next == null && waited < 20_000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("the launcher started no screen", next);
        return next;
    }

    @Test
    public void newInstallOpensTheOrganizationScreen() {
        assertEquals(InputOrganizationActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void acceptedRefreshTokenOpensTheMainScreen() throws Exception {
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void rejectedRefreshTokenOpensTheOrganizationScreen() {
        Preferences.putString("access_token", "stale");
        Preferences.putString("refresh_token", "revoked");
        assertEquals(InputOrganizationActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("", Preferences.getString("refresh_token"));
    }
}
