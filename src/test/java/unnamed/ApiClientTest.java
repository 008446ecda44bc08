/*
 * Tests ApiClient's handling of a refused access token against the StandInServer by seeding
 * Preferences directly. When the refresh token is valid, the call must succeed and a new,
 * non-empty access token must be stored. A call that takes a parameter must also return its
 * content after the retry. When the refresh is refused, the caller gets the 401, both tokens
 * become empty strings and LauncherActivity is started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrinix.app.podcast.model.CanChangeProtectedLevelResult;
import com.elrinix.app.podcast.model.HomePageResult;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.LauncherActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The session's silent refresh: a 401 refreshes the access token and retries the call once. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        // Only the refresh token from this login is kept. The access token "expired" makes the
        // first request fail, which leads to the refresh.
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", "expired");
        Preferences.putString("refresh_token", tokens.refreshToken);

        // execute runs the call synchronously on the test thread, so the refresh and retry are
        // done when it returns.
        Response<CanChangeProtectedLevelResult> reply = ApiClient.getService().reqCanChangeProtectedLevel().execute();

        assertTrue(reply.isSuccessful());
        assertNotNull(reply.body());
        // Together with the next check, this rules out both an unchanged token and a cleared one.
        assertNotEquals("expired", Preferences.getAccessToken());
        assertFalse(Preferences.getAccessToken().isEmpty());
    }

    @Test
    public void retriedCallKeepsItsParameters() throws Exception {
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", "expired");
        Preferences.putString("refresh_token", tokens.refreshToken);

        // A call with an argument. A non-empty podcast list in the first category shows the
        // retried request still got the full homepage reply.
        HomePageResult home = ApiClient.getService().reqHomepageObjectV2(true).execute().body();

        assertFalse(home.getCategories().get(0).getPodcasts().isEmpty());
    }

    @Test
    public void rejectedRefreshEndsTheSessionAndReturnsToTheLauncher() throws Exception {
        Preferences.putString("access_token", "expired");
        // No login in this test, so "revoked" is not a refresh token the server issued.
        Preferences.putString("refresh_token", "revoked");

        Response<CanChangeProtectedLevelResult> reply = ApiClient.getService().reqCanChangeProtectedLevel().execute();
        // Lets anything the failed refresh posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(401, reply.code());
        assertEquals("", Preferences.getAccessToken());
        assertEquals("", Preferences.getString("refresh_token"));
        // Read from the application's shadow, since the launcher is started from the application
        // context and not from an activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }
}
